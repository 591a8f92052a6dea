package cn.galtalor.summer;

public class SummerApplication extends android.app.Application {}
