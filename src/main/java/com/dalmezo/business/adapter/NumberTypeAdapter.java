/*
 * A Gson adapter that reads JSON numbers, and numeric strings, into a Number that keeps the
 * original text and converts to int, long, float or double only when asked. write emits the
 * value's toString, so a LenientNumber read from 12.00 is written back as 12.
 */
package com.dalmezo.business.adapter;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;

public final class NumberTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader reader) throws IOException {
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
            case NUMBER:
            case STRING:
                // nextString keeps the JSON text as written; 0.10 stays "0.10" rather than
                // becoming a double.
                // A non-numeric string is accepted here and only fails later when a value method
                // parses it.
                return new LenientNumber(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Booleans, arrays and objects are rejected here.
                throw new JsonSyntaxException("Expecting number, got: " + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        // JsonWriter writes a Number as its toString text, which for LenientNumber is the
        // trimZeroFraction result.
        jsonWriter.value(number);
    }

    /**
     * An inner class, so each instance also holds a reference to the adapter that created it.
     */
    public class LenientNumber extends Number implements Serializable {
        public String value;
        public LenientNumber(String value) {
            this.value = value;
        }

        /**
         * Drops a fraction made only of zeros: 12.00 → 12, while 1.10 stays because 10 is positive
         * and 1.5e3 stays because 5e3 is not all digits.
         */
        public String trimZeroFraction(){
            if(value.contains(".")){//包含.
                String[] parts = value.split("\\.");
                if (TextUtils.isDigitsOnly(parts[1]) && new BigDecimal(parts[1]).signum() > 0){ //  x.f 类型 区数字 并且1.1 取1.1类型
                    return value;
                } else if(TextUtils.isDigitsOnly(parts[1]) && new BigDecimal(parts[1]).signum() <= 0) {// 区0 去.
                    return parts[0];
                }else{// 其余类型
                    return value;
                }
            }else {
                return value;
            }

        }

        @Override
        public double doubleValue() {
            return Double.parseDouble(value);
        }

        @Override
        public float floatValue() {
            return Float.parseFloat(value);
        }

        @Override
        public int intValue() {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                try {
                    return (int) Long.parseLong(value);
                } catch (NumberFormatException e1) {
                    // Last fallback handles decimals by truncating toward zero, e.g. 2.9 → 2; a
                    // non-numeric string throws NumberFormatException here.
                    return new BigDecimal(value).intValue();
                }
            }
        }

        @Override
        public long longValue() {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e1) {
                // Same decimal fallback as intValue, e.g. 7.8 → 7.
                return new BigDecimal(value).longValue();
            }
        }

        @Override
        public String toString() {
            return trimZeroFraction();
        }
    }
}
