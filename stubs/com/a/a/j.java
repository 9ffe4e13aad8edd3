// Stand-in for the JSON library's parser, written for this project: hands on to Gson.
package com.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
