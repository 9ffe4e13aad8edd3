/*
 * Single-method callback through which an implementer receives a demo text string.
 */
package com.lanmetia.hime.business.module.demo.view;

public interface DemoTextListener {
    void onTextChosen(String demoText);
}
