// Stand-in for the Umeng share SDK: the entity a share service works on (compared by identity).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
