/*
 * Holds a fixed table of 31 Chinese province-level regions, each paired with a lowercase, toneless
 * pinyin spelling; callers read entries through the static array and the nested holder's public
 * fields.
 */
package com.alnelio.utils;

public class Cheeses{

    /**
     * The declared order is the array order, so an index picks out one region. The final keyword
     * fixes only the array reference, so any caller can still replace entries or their fields.
     */
    public static final Province[] PROVINCES = new Province[]{
            new Province("北京市","beijingshi"),
            new Province("天津市","tianjinshi"),
            new Province("河北省","hebeisheng"),
            new Province("山西省","shanxisheng"),
            new Province("内蒙古","neimenggu"),
            new Province("辽宁省","liaoningsheng"),
            new Province("吉林省","jilinsheng"),
            new Province("黑龙江省","heilongjiangsheng"),
            new Province("上海市","shanghaishi"),
            new Province("江苏省","jiangsusheng"),
            new Province("浙江省","zhejiangsheng"),
            new Province("安徽省","anhuisheng"),
            new Province("福建省","fujiansheng"),
            new Province("江西省","jiangxisheng"),
            new Province("山东省","shandongsheng"),
            new Province("河南省","henansheng"),
            new Province("湖北省","hubeisheng"),
            new Province("湖南省","hunansheng"),
            new Province("广东省","guangdongsheng"),
            new Province("广西省","guangxisheng"),
            new Province("海南省","hainansheng"),
            new Province("重庆市","chongqingsheng"),
            new Province("四川省","sichuansheng"),
            new Province("贵州省","guizhousheng"),
            new Province("云南省","yunnansheng"),
            new Province("西藏","xizangsheng"),
            new Province("陕西省","shanxisheng"),
            new Province("甘肃省","gansusheng"),
            new Province("青海省","qinghaisheng"),
            new Province("宁夏","ningxia"),
            new Province("新疆","xinjiang")};

    /**
     * Plain holder with no checks: it stores the Chinese label and the romanized key exactly as
     * given, null included.
     */
    public static final  class Province {

        public String name;
        public String pinyin;


        public Province(String name, String pinyin) {
            this.name = name;
            this.pinyin = pinyin;
        }
    }
}
