package cn.galtalor.summer;

public class TTAdManagerHolder {}
