package unnamed;

public final class TextData {
    /**
     * Each level's name; '*' breaks the line.
     */
    public static String[] labels = {"第一关*海岸防线", "第二关*荒漠基地", "第三关*峡谷要塞", "第四关*冰原雷区",
            "第五关*火山工厂", "第六关*云端舰队", "第七关*轨道平台", "第八关*最终决战"};
    /**
     * One row {name, description, price, most} per inventory limit: followers, time count, most
     * A, most B.
     */
    public static String[][] values = {{"僚机", "跟随的僚机", "500", "4"}, {"时间", "时间计数", "300", "9"},
            {"必杀技", "必杀技的最多数量", "800", "5"}, {"特殊技", "特殊技的最多数量", "600", "5"}};
}
