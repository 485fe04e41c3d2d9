/*
 * Reads a configuration XML stream into a new ConfigData400 in one pass with a pull parser.
 * Version, ConName and IFWriteContrPassword elements fill the text fields. A Config_1000,
 * Config_1101 or Config_2000 start tag selects which list the following N-numbered elements fill,
 * and its end tag clears the choice. Each stored value comes from the element's Value attribute
 * through parseInt.
 */
package com.garlador.igmp6ble.hgm400;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlPaser400 {
	public static ConfigData400 parse(InputStream in) {

		ConfigData400 config = new ConfigData400();
		List<String> keys = ConfigData400.getKeys();
		XmlPullParser xmlPull = Xml.newPullParser();

		try {
			xmlPull.setInput(in, "UTF-8");
			int eventType = -1;
			// tag stays -1 outside a Config_ section, so key elements found there are skipped.
			int tag = -1;
			eventType = xmlPull.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;

					case XmlPullParser.START_TAG:
						if (!"Info".equals(xmlPull.getName())) {
							if ("Version".equals(xmlPull.getName())) {
								config.version = xmlPull.nextText();
							} else if ("ConName".equals(xmlPull.getName())) {
								config.conName = xmlPull.nextText();
							} else if ("IFWriteContrPassword".equals(xmlPull.getName())) {
								config.ifWriteContrPassword = xmlPull.nextText();
							} else {
								if (!"Config".equals(xmlPull.getName())) {
									if ("Config_1000".equals(xmlPull.getName())) {
										tag = 1000;
									} else if ("Config_1101".equals(xmlPull.getName())) {
										tag = 1101;
									} else if ("Config_2000".equals(xmlPull.getName())) {
										tag = 2000;
									} else if (keys.contains(xmlPull.getName())) {
										if (1000 == tag) {
											config.config1000.add(keys.indexOf(String.valueOf(xmlPull.getName())),
													parseInt(xmlPull.getAttributeValue(null, "Value")));
										} else if (1101 == tag) {
											config.config1101.add(keys.indexOf(String.valueOf(xmlPull.getName())),
													parseInt(xmlPull.getAttributeValue(null, "Value")));
										} else if (2000 == tag) {
											config.config2000.add(keys.indexOf(String.valueOf(xmlPull.getName())),
													parseInt(xmlPull.getAttributeValue(null, "Value")));
										}

									}
								}
							}
						}
						break;

					case XmlPullParser.END_TAG:
						if (!"Info".equals(xmlPull.getName())) {
							if ("Version".equals(xmlPull.getName())) {

							} else if ("ConName".equals(xmlPull.getName())) {

							} else if ("IFWriteContrPassword".equals(xmlPull.getName())) {

							} else {
								if (!"Config".equals(xmlPull.getName())) {
									if ("Config_1000".equals(xmlPull.getName())) {
										tag = -1;
									} else if ("Config_1101".equals(xmlPull.getName())) {
										tag = -1;
									} else if ("Config_2000".equals(xmlPull.getName())) {
										tag = -1;
									}
								}
							}
						}
						break;
				}

				eventType = xmlPull.next();
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Any exception stops parsing and reaches the caller. The result is never null.
		return config;
	}
	/**
	 * Returns 0 for a missing or non-numeric attribute, such as null or "abc", because
	 * Integer.parseInt throws for both.
	 */
	public static Integer parseInt(String s) {

		int i=0;
		try{
			 i = Integer.parseInt(s);
			 return i;
		}catch (Exception e){
			return i;
		}

	}

}
