package cn.galtalor.summer.feature.main.presentation.model;

import java.io.Serializable;

public class Comment implements Serializable {
}
