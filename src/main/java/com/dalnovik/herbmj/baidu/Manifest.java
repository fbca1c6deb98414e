/*
 * Holds one push-permission name as a string constant, so code can refer to it by field.
 */
package com.dalnovik.herbmj.baidu;

public final class Manifest {
    public static final class permission {
        public static final String baidu="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.dalnovik.herbmj.baidu";
    }
}
