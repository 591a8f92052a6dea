package cn.galtalor.summer;

public class Const {}
