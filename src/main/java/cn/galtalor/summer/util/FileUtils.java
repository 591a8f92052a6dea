package cn.galtalor.summer.util;

public class FileUtils {}
