package cn.galtalor.summer.feature.main.data;



public class QuestionsRepo  {
}
