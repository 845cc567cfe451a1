package top.onehundred.gundamwiki.common;

public class Constants {

    public static final String API_HOSTNAME = "http://203.0.113.10:8080";
}
