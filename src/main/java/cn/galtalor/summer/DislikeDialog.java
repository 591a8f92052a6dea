package cn.galtalor.summer;

public class DislikeDialog { public interface OnDislikeItemClick{} }
