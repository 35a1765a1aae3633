/*
 * Reads arbitrary JSON into plain Java values: arrays to ArrayList, objects to HashMap, and
 * strings, booleans and null as themselves. Numbers are split by their text into Integer, Long or
 * Double. read calls itself for each nested element, so a single call builds the whole tree under
 * the current token.
 */
package com.zenvovel.asdk.core.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将 int/long 以外的改为 Double 类型
 */
public class GsonTypeAdapter extends TypeAdapter<Object> {

    @Override
    public void write(JsonWriter jsonWriter, Object o) {

    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // peek chooses the branch without consuming the token; each branch then consumes exactly
        // one value.
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // A HashMap does not keep member order, and a repeated name keeps the last value
                // read.
                Map<String, Object> map = new HashMap();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            case NUMBER:
                /**
                 * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                 */
                String numberStr = in.nextString();
                // A decimal point or exponent makes the value a Double: "1.0" gives 1.0 and "1e3"
                // gives 1000.0.
                if (numberStr.contains(".") || numberStr.contains("e") || numberStr.contains("E")) {
                    return Double.parseDouble(numberStr);
                }
                // Integers in int range become Integer and others Long: "42" gives Integer 42,
                // "3000000000" and "-3000000000" give a Long.
                long number = Long.parseLong(numberStr);
                if (number <= Integer.MAX_VALUE && number >= Integer.MIN_VALUE) {
                    return (int) number;
                }
                return number;
            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            default:
                // Tokens such as END_DOCUMENT, or a NAME seen where a value is expected, reach
                // this branch and throw.
                throw new IllegalStateException();
        }
    }
}
