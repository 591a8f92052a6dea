package cn.galtalor.summer.services;

public class DeskService extends android.app.Service { public android.os.IBinder onBind(android.content.Intent i){return null;} }
