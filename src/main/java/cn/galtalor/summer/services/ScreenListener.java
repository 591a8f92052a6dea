package cn.galtalor.summer.services;

public class ScreenListener { public interface ScreenStateListener{} }
