package cn.galtalor.summer.util;

public class SoftKeyboardStateHelper { public interface SoftKeyboardStateListener{} }
