/*
 * Reads a configuration XML stream into a new ConfigData6100_4G, the layout
 * ConfigXmlSerializer6100_4G writes. Info's Version, ConName and IFWriteContrPassword elements
 * fill the text fields. A Config_XXXX start tag sets control to that block's base, and each key
 * element seen while control is set appends its Value attribute to the block. The matching end tag
 * resets control to -1, so key elements outside a block are ignored.
 */
package com.garlador.igmp6ble.hgm6100_4G;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlPaser6100_4G {
	
	/**
	 * Never returns null. Any exception, including an element out of order, ends parsing and
	 * reaches the caller.
	 */
	public static ConfigData6100_4G parse(InputStream is) {  
        ConfigData6100_4G config = new ConfigData6100_4G();
        
        // Only the names N0001 to N0100 count as keys. Any other tag, including a higher number
        // such as N0101, falls through every branch and is skipped.
        List<String> keysList = ConfigData6100_4G.getKeys();
        
        XmlPullParser parser = Xml.newPullParser();  
        try {  
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();  
            int control = -1;//-1未知,1000,1106,2000,2500,2600,2676
            while (eventType != XmlPullParser.END_DOCUMENT) {  
  
                switch (eventType) {    
                    case XmlPullParser.START_TAG:  
                    	if("Info".equals(parser.getName())){
                    	}else if("Version".equals(parser.getName())){
                    		// nextText leaves the parser on this element's end tag, which the
                    		// loop's next() then moves past.
                    		config.version = parser.nextText();
                    	}else if("ConName".equals(parser.getName())){
                    		config.conName = parser.nextText();
                    	}else if("IFWriteContrPassword".equals(parser.getName())){
                    		config.ifWriteContrPassword = parser.nextText();
                    	}else if("Config".equals(parser.getName())){
                    		
                    	}else if("Config_1000".equals(parser.getName())){
                    		control = 1000;
                    	}else if("Config_1106".equals(parser.getName())){
                    		control = 1106;
                    	}else if("Config_2000".equals(parser.getName())){
                    		control = 2000;
                    	}else if("Config_2500".equals(parser.getName())){
                    		control = 2500;
                    	}else if("Config_2600".equals(parser.getName())){
                    		control = 2600;
                    	}else if("Config_2676".equals(parser.getName())){
                    		control = 2676;
                    	}else if(keysList.contains(parser.getName())){
                    		if(1000 == control){
                        		config.config1000.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}else if(1106 == control){
                        		config.config1106.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}else if(2000 == control){
                        		config.config2000.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}else if(2500 == control){
                        		config.config2500.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}else if(2600 == control){
                        		config.config2600.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}else if(2676 == control){
                        		config.config2676.add(keysList.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null,"Value")));
                        	}
                    	}
                        break;  
                         
                    case XmlPullParser.END_TAG:  
                    	if("Info".equals(parser.getName())){
	                	}else if("Version".equals(parser.getName())){
	                		
	                	}else if("ConName".equals(parser.getName())){
	                		
	                	}else if("IFWriteContrPassword".equals(parser.getName())){
	                		
	                	}else if("Config".equals(parser.getName())){
	                		
	                	}else if("Config_1000".equals(parser.getName())){
	                		control = -1;
	                	}else if("Config_1106".equals(parser.getName())){
	                		control = -1;
	                	}else if("Config_2000".equals(parser.getName())){
	                		control = -1;
	                	}else if("Config_2500".equals(parser.getName())){
	                		control = -1;
	                	}else if("Config_2600".equals(parser.getName())){
	                		control = -1;
	                	}else if("Config_2676".equals(parser.getName())){
	                		control = -1;
	                	}
                    	break; 
  
                    default:  
                        break;  
                }  
                  
                eventType = parser.next();  
            }  
              
        } catch (Exception e) {  
            throw new RuntimeException(e);
        }  
        return config;  
    }  
      
	/**
	 * Integer.parseInt rejects both null and non-numeric text, so a missing or bad Value attribute
	 * is stored as 0 instead of stopping the parse.
	 */
	public static Integer parseInt(String s){
		Integer i = 0;
		try{
			i = Integer.parseInt(s);
		}catch(Exception e){
		}
		return i;
	}
}
