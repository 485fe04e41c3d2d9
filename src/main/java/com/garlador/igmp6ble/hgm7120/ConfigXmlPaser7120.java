/*
 * Reads a controller configuration XML document from a stream into a ConfigData7120N, walking it
 * event by event with an XmlPullParser. Three text elements fill version, conName and
 * ifWriteContrPassword. Each Config_NNNN element sets a current-table marker that sends the
 * parameter elements nested in it to the matching list on the result. A parameter's name is looked
 * up in the key list from ConfigData7120N.getKeys(), and its Value attribute, turned into an
 * Integer by parseInt, is inserted at that key's position. The closing Config_NNNN tag clears the
 * marker.
 */
package com.garlador.igmp6ble.hgm7120;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds no fields; parse keeps the parser and the current table in locals, so each call starts
 * from a clean state.
 */
public class ConfigXmlPaser7120{

	/**
	 * Never returns null. The caller owns inputStream and it is not closed here. Any exception
	 * ends the read early and reaches the caller.
	 */
	public static ConfigData7120N parse(InputStream inputStream) {

		// Returned even when the document holds none of the expected elements; the fields then
		// keep whatever the ConfigData7120N constructor gives them.
		ConfigData7120N configData7120N = new ConfigData7120N();

		// The serializer uses this same list to name parameter elements. A key's position here is
		// the slot its value takes in every table list, so files written by one class read back
		// correctly in the other only while this list's order stays the same.
		List<String> keys  = ConfigData7120N.getKeys();
		XmlPullParser xmlPullParser = Xml.newPullParser();
		// -1 means outside any Config_NNNN table; a parameter tag seen while it is -1 matches none
		// of the table branches below and is skipped.
		int tableNum = -1;
		try {
			// The stream is decoded with the given UTF-8 instead of an encoding detected from the
			// document.
			xmlPullParser.setInput(inputStream, "UTF-8");
			// The parser starts at START_DOCUMENT, which no case handles, so the first next()
			// moves on to the root element.
			int eventType = xmlPullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				// TEXT events, including the line breaks the serializer writes between tags, match
				// no case and are passed over.
				switch (eventType) {
				//xml start
				case XmlPullParser.START_TAG:
					// Info and Config only wrap other elements; their children are handled when
					// their own start tags arrive.
					if ("Info".equals(xmlPullParser.getName())) {

					} else if ("Version".equals(xmlPullParser.getName())) {
						// nextText reads the element's text and leaves the parser on its END_TAG,
						// so the loop's next() steps past it and the END_TAG case never sees
						// Version, ConName or IFWriteContrPassword.
						configData7120N.version = xmlPullParser.nextText();
					} else if ("ConName".equals(xmlPullParser.getName())) {
						configData7120N.conName = xmlPullParser.nextText();
					} else if ("IFWriteContrPassword"
							.equals(xmlPullParser.getName())) {
						configData7120N.ifWriteContrPassword = xmlPullParser.nextText();
					} else if ("Config".equals(xmlPullParser.getName())) {

					}
					else if ("Config_1000".equals(xmlPullParser.getName())) {
						// A table tag only switches the target list, so tables may come in any
						// order; a repeated Config_1000 inserts its values again at positions 0,
						// 1, and so on, ahead of the ones already read.
						tableNum = 1000;

					} else if ("Config_1100".equals(xmlPullParser.getName())) {
						tableNum = 1100;

					} else if ("Config_1200".equals(xmlPullParser.getName())) {
						tableNum = 1200;

					} else if ("Config_1300".equals(xmlPullParser.getName())) {
						tableNum = 1300;
					} else if ("Config_1400".equals(xmlPullParser.getName())) {
						tableNum = 1400;
					} else if ("Config_1500".equals(xmlPullParser.getName())) {
						tableNum = 1500;
					} else if ("Config_1600".equals(xmlPullParser.getName())) {
						tableNum = 1600;
					} else if ("Config_1900".equals(xmlPullParser.getName())) {
						tableNum = 1900;
					}
					else if ("Config_1993".equals(xmlPullParser.getName())) {
						tableNum = 1993;
					} else if ("Config_2000".equals(xmlPullParser.getName())) {
						tableNum = 2000;
					} else if ("Config_2093".equals(xmlPullParser.getName())) {
						tableNum = 2093;
					} else if ("Config_2186".equals(xmlPullParser.getName())) {
						tableNum = 2186;
					}
					else if ("Config_2500".equals(xmlPullParser.getName())) {
						tableNum = 2500;
					}
					else if ("Config_2593".equals(xmlPullParser.getName())) {
						tableNum = 2593;
					}
					else if ("Config_3000".equals(xmlPullParser.getName())) {
						tableNum = 3000;
					}
					else if ("Config_4000".equals(xmlPullParser.getName())) {
						tableNum = 4000;
					}
					else if ("Config_4100".equals(xmlPullParser.getName())) {
						tableNum = 4100;
					}
					else if ("Config_4200".equals(xmlPullParser.getName())) {
						tableNum = 4200;
					}
					else if ("Config_4500".equals(xmlPullParser.getName())) {
						tableNum = 4500;
					}
					else if ("Config_4600".equals(xmlPullParser.getName())) {
						tableNum = 4600;
					}
					else if ("Config_4700".equals(xmlPullParser.getName())) {
						tableNum = 4700;
					}
					// a parameter tag inside the current table
					else if (keys.contains(xmlPullParser.getName())) {
						// add(index, value) inserts and shifts later entries, so the index may not
						// exceed the list's current size: parameters must arrive in key-list order
						// with none skipped. Example: the first key then the second fill [v0, v1],
						// but the second key arriving first calls add(1, ...) on an empty list,
						// which throws IndexOutOfBoundsException and ends the parse. If a name
						// occurs twice in the key list, indexOf gives its first position.
						if (1000 == tableNum)
							configData7120N.config1000.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1100 == tableNum)
							configData7120N.config1100.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1200 == tableNum)
							configData7120N.config1200.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1300 == tableNum)
							configData7120N.config1300.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1400 == tableNum)
							configData7120N.config1400.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1500 == tableNum)
							configData7120N.config1500.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1600 == tableNum)
							configData7120N.config1600.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1900 == tableNum)
							configData7120N.config1900.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (1993 == tableNum)
							configData7120N.config1993.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (2000 == tableNum)
							configData7120N.config2000.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (2093 == tableNum)
							configData7120N.config2093.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (2186 == tableNum)
							configData7120N.config2186.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (2500 == tableNum)
							configData7120N.config2500.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (2593 == tableNum)
							configData7120N.config2593.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (3000 == tableNum)
							configData7120N.config3000.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4000 == tableNum)
							configData7120N.config4000.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4100 == tableNum)
							configData7120N.config4100.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4200 == tableNum)
							configData7120N.config4200.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4500 == tableNum)
							configData7120N.config4500.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4600 == tableNum)
							configData7120N.config4600.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
						else if (4700 == tableNum)
							configData7120N.config4700.add(
									keys.indexOf(xmlPullParser.getName()),
									parseInt(xmlPullParser.getAttributeValue(
											null, "Value")));
					}
					break;
				// Only closing Config_NNNN tags change state; the other named branches do nothing.
				case XmlPullParser.END_TAG:
					if ("Info".equals(xmlPullParser.getName())) {

					} else if ("Version".equals(xmlPullParser.getName())) {

					} else if ("ConName".equals(xmlPullParser.getName())) {

					} else if ("IFWriteContrPassword"
							.equals(xmlPullParser.getName())) {

					} else if ("Config".equals(xmlPullParser.getName())) {

					} else if ("Config_1000".equals(xmlPullParser.getName())) {
						// Cleared so that parameter tags between or after tables are dropped
						// instead of being added to the table that just closed.
						tableNum = -1;
					} else if ("Config_1100".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1200".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1300".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1400".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1500".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1600".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_1900".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_1993".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_2000".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_2093".equals(xmlPullParser.getName())) {
						tableNum = -1;
					} else if ("Config_2186".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_2500".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_2593".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_3000".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4000".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4100".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4200".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4500".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4600".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					else if ("Config_4700".equals(xmlPullParser.getName())) {
						tableNum = -1;
					}
					break;
				}

				eventType = xmlPullParser.next();
			}

		} catch (Exception e) {
			// Wrapping means parse declares no checked exceptions; the caught
			// XmlPullParserException or IOException stays reachable as the cause.
			throw new RuntimeException(e);
		}
		return configData7120N;
	}

	/**
	 * getAttributeValue returns null when the Value attribute is absent, and Integer.parseInt
	 * rejects null, so a missing attribute also ends in the catch and yields 0.
	 */
	public static Integer parseInt(String string) {

		Integer result = 0;
		try {
			// No trimming and no radix prefix: "42" gives 42 and "-7" gives -7, while " 42",
			// "0x2A" and "3000000000" (beyond Integer.MAX_VALUE) all give 0.
			result = Integer.parseInt(string);
		} catch (Exception e) {
			// missing or invalid value stays 0
		}
		return result;
	}
}
