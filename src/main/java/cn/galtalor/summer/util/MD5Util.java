package cn.galtalor.summer.util;

public class MD5Util {}
