package cn.galtalor.summer.base.presentation;

public class BasePopupWindow extends android.widget.PopupWindow {}
