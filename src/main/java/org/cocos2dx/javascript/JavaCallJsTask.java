/*
 * Runnable that delivers one message string into the Cocos JavaScript engine. It evaluates a call
 * to JavaCallJs on the JavaCallingItem component of the node Canvas/javaCall. The message is
 * escaped first so it can sit inside a double-quoted JavaScript string literal.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JavaCallJsTask implements Runnable {
    final AppActivity activity;
    final String message;

    JavaCallJsTask(AppActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("javaCallJs", "javaCallJs" + this.message);
        // The escaped message goes between double quotes; for example, the message a"b becomes
        // JavaCallJs("a\"b").
        Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas/javaCall\").getComponent(\"JavaCallingItem\").JavaCallJs(\"" + escapeJsString(this.message) + "\")");
    }

    private static String escapeJsString(String value) {
        // A null message yields the bare text null inside the quotes, so the script receives the
        // string "null".
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
