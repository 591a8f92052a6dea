package cn.galtalor.summer;

public class SummerBadgeManager {}
