package cn.galtalor.summer.base.data;

public class ServiceGenerator {}
