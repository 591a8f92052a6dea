package cn.galtalor.summer;

public class SummerAdDispatchManager { public interface AdGetListener{} }
