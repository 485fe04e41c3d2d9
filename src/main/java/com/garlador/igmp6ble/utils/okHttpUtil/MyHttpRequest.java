/*
 * Builds JSON request bodies as strings for two request types. Each method returns an empty string
 * if JSONObject throws a JSONException, so callers get "" instead of an exception.
 */
package com.garlador.igmp6ble.utils.okHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "unused", "HardCodedStringLiteral" })
public class MyHttpRequest {

    public static String getRequestJSONString(String hostid,String uid,String uuid,String result) {
        String response = "";
        try {
            JSONObject json = new JSONObject();
            json.put("hostid", hostid);
            json.put("method", "server_readConfig");

            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("name", uuid);
            params.put("result", result);
            params.put("method", "writeConfig");
            params.put("datatype", 1);

            // params is stored as its toString() text, so in the outer JSON "params" holds a
            // quoted, escaped JSON string rather than a nested object.
            json.put("params", params.toString());
            response = json.toString();
        } catch (JSONException JE) {
            return "";
        }
        return response;
    }

    public static String getRequestUnlock(String hostid) {
        String response = "";
        try {
            JSONObject json = new JSONObject();
            json.put("hostid", hostid);
            json.put("method", "unlock");
            response = json.toString();
        } catch (JSONException JE) {
            return "";
        }
        return response;
    }

}
