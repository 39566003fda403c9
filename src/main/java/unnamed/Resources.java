/*
 * Holds static lookup tables and a few global settings. Several image-index arrays are kept
 * parallel so one index selects matching entries: eight levelImages with eight layerImages rows,
 * five shipImages for Player's kind 0 to 4, and three followerImages for Player's variant 0 to 2.
 * Apart from kindCodes and imageTable, every field here is non-final, so any class may replace it.
 */
package unnamed;

/**
 * Static tables; the image arrays hold indices into Assets.images.
 */
public final class Resources {

    /**
     * Seven values; final fixes only the reference, so the contents can still be changed.
     */
    public static final int[] kindCodes = new int[]{0, 1, 2, 3, 8, 9, 143};
    /**
     * Entries come in pairs, a file name followed by a digit string, so the list holds twice as
     * many entries as images and each name sits at an even position with its value right after it.
     */
    public static final String[] imageTable = new String[]{"0.png", "744", "1.png", "213", "10.png", "38610", "100.png", "739", "107.png", "17148", "108.png", "10630", "109.png", "5165", "11.png", "288", "111.png", "12806", "112.png", "1262", "113.png", "8310", "115.png", "5215", "116.png", "9280", "117.png", "5403", "119.png", "1039", "12.png", "4929", "120.png", "9314", "121.png", "5233", "123.png", "10589", "124.png", "6638", "125.png", "1925", "127.png", "11268", "128.png", "12562", "129.png", "861", "13.png", "543", "139.png", "2418", "14.png", "536", "140.png", "2272", "141.png", "2671", "142.png", "2913", "143.png", "1583", "151.png", "2940", "155.png", "242", "156.png", "403", "157.png", "327", "158.png", "375", "16.png", "217", "164.png", "426", "165.png", "2547", "166.png", "7661", "167.png", "385", "17.png", "21647", "170.png", "1544", "172.png", "871", "173.png", "373", "176.png", "792", "177.png", "398", "178.png", "225", "179.png", "264", "18.png", "890", "189.png", "1315", "19.png", "792", "190.png", "2135", "191.png", "1529", "192.png", "1367", "193.png", "1827", "194.png", "1644", "195.png", "1570", "196.png", "1871", "197.png", "1146", "198.png", "1909", "199.png", "1345", "2.png", "251", "20.png", "1145", "200.png", "1884", "203.png", "728", "21.png", "1197", "216.png", "1547", "217.png", "772", "218.png", "151", "219.png", "394", "22.png", "1241", "220.png", "635", "221.png", "142", "222.png", "142", "223.png", "5830", "224.png", "1849", "225.png", "1768", "23.png", "688", "232.png", "9325", "233.png", "1247", "234.png", "2475", "235.png", "9098", "236.png", "1317", "237.png", "463", "238.png", "373", "239.png", "7011", "24.png", "623", "240.png", "2046", "241.png", "2699", "242.png", "4236", "243.png", "3047", "244.png", "247", "245.png", "363", "246.png", "364", "247.png", "373", "248.png", "330", "249.png", "359", "25.png", "647", "250.png", "362", "251.png", "369", "252.png", "360", "253.png", "350", "254.png", "353", "255.png", "351", "256.png", "645", "257.png", "556", "259.png", "245", "26.png", "629", "260.png", "277", "266.png", "2333", "267.png", "2701", "268.png", "2107", "269.png", "2942", "27.png", "824", "270.png", "4079", "271.png", "1519", "29.png", "261", "3.png", "182", "30.png", "168", "31.png", "169", "32.png", "2544", "36.png", "374", "39.png", "12437", "4.png", "23104", "44.png", "14597", "49.png", "1242", "5.png", "651", "50.png", "544", "51.png", "437", "52.png", "692", "53.png", "1247", "54.png", "1220", "55.png", "1230", "56.png", "1237", "6.png", "591", "60.png", "4965", "61.png", "4089", "62.png", "3392", "63.png", "3022", "64.png", "4150", "65.png", "3371", "7.png", "693", "71.png", "1084", "76.png", "1393", "78.png", "273", "8.png", "3705", "80.png", "1935", "81.png", "1882", "82.png", "2021", "83.png", "2199", "84.png", "1613", "85.png", "186", "87.png", "19520", "9.png", "677", "97.png", "606", "98.png", "673", "99.png", "729"};
    /**
     * Public static and mutable, like the settings below, so any class can read and change them.
     */
    public static boolean soundOn = false;
    public static int screenWidthConst = 240;
    public static int screenHeightConst = 320;
    public static int startStage = 1;
    public static boolean ready = false;
    /**
     * One per level; levels 6 and 7 repeat the images of levels 0 and 1.
     */
    public static int[] levelImages = new int[]{60, 61, 62, 63, 64, 65, 60, 61};
    public static int[] portraitImages = new int[]{23, 24, 25, 26, 27};
    public static int[] clearImages = new int[]{80, 81, 82, 83, 84};
    public static int[] dieFrames = new int[]{97, 98, 99, 100};
    public static int[] runFrames = new int[]{97, 98, 99, 100};
    /**
     * Eight rows of three, one per level like levelImages; rows 6 and 7 repeat rows 0 and 1.
     */
    public static int[][] layerImages = new int[][]{{107, 108, 109}, {111, 112, 113}, {115, 116, 117}, {119, 120, 121}, {123, 124, 125}, {127, 128, 129}, {107, 108, 109}, {111, 112, 113}};
    public static int[] shipImages = new int[]{139, 140, 141, 142, 143};
    /**
     * All three variants share one image, so variant changes the follower shot in Player but not
     * its look.
     */
    public static int[] followerImages = new int[]{173, 173, 173};
    public static int[] enemyImages = new int[]{189, 190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200};
    public static int[] bossImages = new int[]{240, 241, 242, 243};
    public static int[] pickupImages = new int[]{245, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255};

}
