package com.bridetra.platform.single.item;

/**
 * The record a banner page is tagged with: what a tap on it acts on.
 */
public class j {
    private String a;
    private String b;
    private String c;
    private int d;
    private String e;
    private String f;
    private String g;
    private String h;
    private int i;
    private String m;
    private String n;
    private String q;
    private int r;

    /** Title. */
    public void a(String title) {
        this.a = title;
    }

    /** The promoted game's package. */
    public void b(String packageName) {
        this.b = packageName;
    }

    /** The game's version code. */
    public void b(int versionCode) {
        this.i = versionCode;
    }

    /** Banner id. */
    public void c(String id) {
        this.c = id;
    }

    /** The game's size in bytes. */
    public void c(int size) {
        this.d = size;
    }

    /** The action: 2 page, 3 init info's page or download, 4 SDK answer, other values download. */
    public void d(int action) {
        this.r = action;
    }

    /** The game's version name. */
    public void d(String versionName) {
        this.n = versionName;
    }

    /** Banner image address. */
    public void e(String image) {
        this.e = image;
    }

    /** The game's download address. */
    public void f(String url) {
        this.f = url;
    }

    /** The game's name. */
    public void g(String name) {
        this.g = name;
    }

    /** Page address. */
    public void j(String page) {
        this.q = page;
    }

    /** The game's icon address. */
    public void k(String icon) {
        this.h = icon;
    }

    /** The game's description. */
    public void m(String description) {
        this.m = description;
    }

    public String b() {
        return b;
    }

    public String f() {
        return f;
    }

    public String g() {
        return g;
    }

    public String h() {
        return h;
    }

    public int i() {
        return i;
    }

    public String q() {
        return q;
    }

    public int r() {
        return r;
    }
}
