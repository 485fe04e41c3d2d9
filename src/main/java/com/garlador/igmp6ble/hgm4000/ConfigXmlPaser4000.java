/*
 * Reads a configuration XML stream into a new ConfigData4000 with a pull parser, walking events
 * until the document ends. Text of Version, ConName and IFWriteContrPassword fills the string
 * fields, while the mode variable remembers which Config_ section is open so each N-named element
 * is added to the matching list.
 */
package com.garlador.igmp6ble.hgm4000;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlPaser4000 {
	public static ConfigData4000 parse(InputStream in) {
		ConfigData4000 resp = new ConfigData4000();
		List<String> keys = ConfigData4000.getKeys();
		// 得到XmlPullPaser解析器
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "UTF-8");

			// -1 means no section is open, and N elements seen then are dropped.
			int mode = -1;
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:// 文档开始事件
					break;
				case XmlPullParser.START_TAG:// 标签开始事件
					if("Info".equals(parser.getName())){
						//Do nothing
					}else if("Version".equals(parser.getName())){
						resp.version = parser.nextText();
					}else if("ConName".equals(parser.getName())){
						resp.conName = parser.nextText();
					}else if("IFWriteContrPassword".equals(parser.getName())){
						resp.ifWriteContrPassword = parser.nextText();
					}else if("Config".equals(parser.getName())){
						//Do nothing
					}else if("Config_1000".equals(parser.getName())){
						mode = 1000;
					}else if("Config_1101".equals(parser.getName())){
						mode = 1101;
					}else if("Config_2000".equals(parser.getName())){
						mode = 2000;
					}else{
						// Names outside N0001–N0100 are ignored. The name's position in getKeys is
						// the list index, and add inserts there, so entries must come in order:
						// N0001 into an empty list goes to index 0, while N0003 after only N0001
						// throws and aborts the parse.
						if(keys.contains(parser.getName())){
							if(1000 == mode){
								resp.config1000.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
							}else if(1101 == mode){
								resp.config1101.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
							}else if(2000 == mode){
								resp.config2000.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:// 标签结束事件
					if("Info".equals(parser.getName())){
						//Do nothing
					}else if("Version".equals(parser.getName())){
						//Do nothing
					}else if("ConName".equals(parser.getName())){
						//Do nothing
					}else if("IFWriteContrPassword".equals(parser.getName())){
						//Do nothing
					}else if("Config".equals(parser.getName())){
						//Do nothing
					}else if("Config_1000".equals(parser.getName())){
						mode = -1;
					}else if("Config_1101".equals(parser.getName())){
						mode = -1;
					}else if("Config_2000".equals(parser.getName())){
						mode = -1;
					}
					break;
				}
				eventType = parser.next();
			}
			// Any exception ends parsing and reaches the caller. The result is never null.
			return resp;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	
	
	/**
	 * Returns 0 for text that is null or not a decimal integer, so a missing Value attribute
	 * stores 0.
	 */
	public static Integer parseInt(String text){
		Integer resp = 0;
		try{
			resp = Integer.parseInt(text);
		}catch(Exception e){
		}
		return resp;
	}
}
