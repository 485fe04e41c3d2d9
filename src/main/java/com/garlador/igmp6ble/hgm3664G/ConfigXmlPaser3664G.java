/*
 * Builds a ConfigData3664G from an XML stream in one pull-parser pass. Version, ConName and
 * IFWriteContrPassword take their element text. Config_xxxx elements set which block is active,
 * and each N-numbered item inside the active block adds its Value attribute to that block's list
 * at the item's position. Any parse or insert failure is rethrown as RuntimeException, so the
 * caller gets either a complete result or an exception.
 */
package com.garlador.igmp6ble.hgm3664G;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlPaser3664G {

	public static ConfigData3664G parse(InputStream inputStream) {
		ConfigData3664G conMod = new ConfigData3664G();

		// Holds the start register of the block being read, or -1 outside any block, in which case
		// item tags are ignored.
		int currState = -1;
		XmlPullParser xmlpp = Xml.newPullParser();
		// Only the names N0001 to N0100 are recognised, so at most 100 items per block are read
		// and other tag names are skipped.
		List<String> keys=ConfigData3664G.getKeys();
		try {
			xmlpp.setInput(inputStream, "UTF-8");
			int event = xmlpp.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("Info".equals(xmlpp.getName())) {
					}else if("Version".equals(xmlpp.getName())){
						conMod.version=xmlpp.nextText();
					}else if("ConName".equals(xmlpp.getName())){
						conMod.conName=xmlpp.nextText();
					}else if("IFWriteContrPassword".equals(xmlpp.getName())){
						conMod.ifWriteContrPassword=xmlpp.nextText();
					}else if("Config".equals(xmlpp.getName())){
					}else if("Config_1100".equals(xmlpp.getName())){
						currState=1100;//表示正在解析对应配置段
					}else if("Config_1200".equals(xmlpp.getName())){
						currState=1200;//表示正在解析对应配置段
					}else if("Config_1300".equals(xmlpp.getName())){
						currState=1300;//表示正在解析对应配置段
					}else if("Config_1500".equals(xmlpp.getName())){
						currState=1500;//表示正在解析对应配置段
					}else if("Config_1860".equals(xmlpp.getName())){
						currState=1860;//表示正在解析对应配置段
					}else if("Config_5000".equals(xmlpp.getName())){
						currState=5000;//表示正在解析对应配置段
					}else{
						// The tag name gives the index, e.g. N0001 is index 0. add(index, value)
						// inserts at that position, so items must come in order with no gaps: a
						// gap throws IndexOutOfBoundsException, which ends the parse and reaches
						// the caller.
						if(keys.contains(xmlpp.getName())){
							// A missing or non-numeric Value attribute is stored as 0 through
							// parseInt rather than ending the parse.
							if(1100==currState){//是子项
								conMod.config1100.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}else if(1200==currState){//是子项
								conMod.config1200.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}else if(1300==currState){//是子项
								conMod.config1300.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}else if(1500==currState){//是子项
								conMod.config1500.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}else if(1860==currState){//是子项
								conMod.config1860.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}else if(5000==currState){//是子项
								conMod.config5000.add(keys.indexOf(xmlpp.getName()), 
										parseInt(xmlpp.getAttributeValue(null, "Value")));
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("Info".equals(xmlpp.getName())) {
					}else if("Version".equals(xmlpp.getName())){
					}else if("ConName".equals(xmlpp.getName())){
					}else if("IFWriteContrPassword".equals(xmlpp.getName())){
					}else if("Config".equals(xmlpp.getName())){
						// This break only leaves the switch; parsing continues with the next
						// event.
						break;
					}else if("Config_1100".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}else if("Config_1200".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}else if("Config_1300".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}else if("Config_1500".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}else if("Config_1860".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}else if("Config_5000".equals(xmlpp.getName())){
						currState=-1;//-1表示结束
					}
					break;
				}
				// After nextText the parser sits on that element's END_TAG, so next() moves past
				// it and the empty END_TAG branches for those names are not reached for them.
				event = xmlpp.next();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return conMod;
	}
	

	/**
	 * Returns 0 for null or unparsable text, since Integer.parseInt throws NumberFormatException
	 * on both and it is caught; e.g. "12a" gives 0.
	 */
	public static Integer parseInt(String txt) {
		Integer ret = 0;
		try {
			ret = Integer.parseInt(txt);
		} catch (Exception e) {
		}
		return ret;
	}
}
