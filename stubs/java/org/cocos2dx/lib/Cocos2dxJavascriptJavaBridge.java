/*
 * Stand-in for the Cocos engine (cocos2d-x Android library): the bridge that hands a line of
 * script to the JavaScript engine. There is no script engine here, so the line is printed to
 * stdout, which is where the start command shows what the app sends back to the script.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        System.out.println("[script] " + value);
    }
}
