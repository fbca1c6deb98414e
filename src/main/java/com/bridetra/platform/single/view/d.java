package com.bridetra.platform.single.view;

/**
 * Told of every banner tap that the banner pager lets through.
 */
public interface d {
    void a();
}
