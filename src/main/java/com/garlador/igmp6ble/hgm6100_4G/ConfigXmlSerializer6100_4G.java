/*
 * Writes a ConfigData6100_4G as XML under a Controller root. Info holds the version, name and
 * password flag as text, and Config holds one Config_XXXX element per block. Each block entry
 * becomes an empty element named by getKeys at the entry's index, with the value as a decimal
 * Value attribute. Entries go out in list order, which is the order ConfigXmlPaser6100_4G needs to
 * rebuild the lists. The Writer overload does the writing and leaves the stream open, while the
 * File overload wraps a file in a UTF-8 writer.
 */
package com.garlador.igmp6ble.hgm6100_4G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer6100_4G {
	/**
	 * Blocks are always written in the fixed order 1000, 1106, 2000, 2500, 2600, 2676. An empty
	 * block still yields an empty Config_XXXX element, which reads back as an empty list.
	 */
	public static void serialize(ConfigData6100_4G config,Writer writer) throws XmlPullParserException, IllegalArgumentException, IllegalStateException, IOException{
		List<Integer> config1000 = config.config1000;
        List<Integer> config1106 = config.config1106;
        List<Integer> config2000 = config.config2000;
        List<Integer> config2500 = config.config2500;
        List<Integer> config2600 = config.config2600;
        List<Integer> config2676 = config.config2676;
        List<String> keysList = ConfigData6100_4G.getKeys();
        
    	XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();

    	xmlSerializer.setOutput(writer);
        // The declaration names utf-8 and standalone, but the Writer decides the actual bytes. The
        // File overload matches the declaration with a UTF-8 writer.
        xmlSerializer.startDocument("utf-8", true);
    
        // The CRLF text nodes only put each element on its own line. The parser skips text events,
        // so they do not affect reading back.
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Controller");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Info");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Version");
        xmlSerializer.text(config.version);
        xmlSerializer.endTag(null, "Version");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "ConName");
        xmlSerializer.text(config.conName);
        xmlSerializer.endTag(null, "ConName");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "IFWriteContrPassword");
        xmlSerializer.text(config.ifWriteContrPassword);
        xmlSerializer.endTag(null, "IFWriteContrPassword");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.endTag(null, "Info");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_1000");
        xmlSerializer.text("\r\n");
        
        // keysList holds 100 names, so a block with more than 100 entries throws
        // IndexOutOfBoundsException at index 100. By then the earlier output has already been
        // passed to the writer.
        for(int i = 0; i < config1000.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	// For example, config1000 entry 5 holding 42 becomes an N0006 element with Value 42.
        	xmlSerializer.attribute(null, "Value", config1000.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_1000");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_1106");
        xmlSerializer.text("\r\n");
        
        for(int i = 0; i < config1106.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	xmlSerializer.attribute(null, "Value", config1106.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_1106");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_2000");
        xmlSerializer.text("\r\n");
        
        for(int i = 0; i < config2000.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	xmlSerializer.attribute(null, "Value", config2000.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_2000");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_2500");
        xmlSerializer.text("\r\n");
        
        for(int i = 0; i < config2500.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	xmlSerializer.attribute(null, "Value", config2500.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_2500");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_2600");
        xmlSerializer.text("\r\n");
        
        for(int i = 0; i < config2600.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	xmlSerializer.attribute(null, "Value", config2600.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_2600");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_2676");
        xmlSerializer.text("\r\n");
        
        for(int i = 0; i < config2676.size(); i ++){
        	xmlSerializer.startTag(null, keysList.get(i));
        	xmlSerializer.attribute(null, "Value", config2676.get(i) + "");
        	xmlSerializer.endTag(null, keysList.get(i));
        	xmlSerializer.text("\r\n");
        }
        xmlSerializer.endTag(null, "Config_2676");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.endTag(null, "Config");
        
        xmlSerializer.text("\r\n");
        xmlSerializer.endTag(null, "Controller");
        
        xmlSerializer.endDocument();
        // flush pushes buffered output into the Writer without closing it, so closing is left to
        // the caller.
        xmlSerializer.flush();
	}
	
	/**
	 * Creates or overwrites the file and closes it once writing ends, whether or not it succeeded.
	 */
	public static void serialize(ConfigData6100_4G config, File file) throws XmlPullParserException, IllegalArgumentException, IllegalStateException, IOException{
		// UTF-8 here matches the utf-8 named in the XML declaration.
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			serialize(config, writer);
		} finally {
			writer.close();
		}
	}
}
