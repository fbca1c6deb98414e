package com.bridetra.platform.single.item;

/**
 * A banner as the SDK delivers it.
 */
public class d {
    private String b;
    private int c;
    private String d;
    private String e;
    private String f;
    private String g;
    private int h;
    private String i;
    private String j;
    private String k;
    private int l;
    private String m;
    private String n;

    /**
     * @param id banner id
     * @param action what a tap does: 2 opens the page, 3 the init info's page or the download, 4
     *               the SDK's answer, any other value downloads the game
     * @param packageName the promoted game's package
     * @param title banner title
     * @param image banner image address
     * @param url the game's download address
     * @param versionCode the game's version code
     * @param page page address
     * @param icon the game's icon address
     * @param name the game's name
     * @param size the game's size in bytes
     * @param description the game's description
     * @param versionName the game's version name
     */
    public d(String id, int action, String packageName, String title, String image, String url,
             int versionCode, String page, String icon, String name, int size, String description,
             String versionName) {
        this.b = id;
        this.c = action;
        this.d = packageName;
        this.e = title;
        this.f = image;
        this.g = url;
        this.h = versionCode;
        this.i = page;
        this.j = icon;
        this.k = name;
        this.l = size;
        this.m = description;
        this.n = versionName;
    }

    public String b() {
        return b;
    }

    public int c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    public String f() {
        return f;
    }

    public String g() {
        return g;
    }

    public int h() {
        return h;
    }

    public String i() {
        return i;
    }

    public String j() {
        return j;
    }

    public String k() {
        return k;
    }

    public int l() {
        return l;
    }

    public String m() {
        return m;
    }

    public String n() {
        return n;
    }
}
