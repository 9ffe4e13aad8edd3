// Stand-in for the JSON converter library, written for this project: hands on to Gson.
package com.json.convert;

import com.google.gson.Gson;

public class JsonConverter {
    public <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
