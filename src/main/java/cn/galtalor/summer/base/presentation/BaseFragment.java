package cn.galtalor.summer.base.presentation;

public class BaseFragment extends android.support.v4.app.Fragment {}
