package cn.galtalor.summer.util;

public class CrashHandler {}
