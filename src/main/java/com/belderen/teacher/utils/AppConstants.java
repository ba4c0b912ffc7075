/*
 * Holds app-wide fixed values in one class with no methods: punctuation and separator strings,
 * validation regular expressions, date and time patterns, bundle keys, file suffixes and many
 * small int codes, with related codes grouped in nested interfaces. Callers read the values
 * directly. The two timing values are the only mutable state, and FILE_CACHE_PATH is the one value
 * computed when the class loads, from the java.io.tmpdir system property. UniqueIdUtils in this
 * package keeps its identifier in the default SharedPreferences, not in the file named by
 * PREFS_NAME.
 */
package com.belderen.teacher.utils;

public class AppConstants {

    /**
     * Each static final int or String initialised with a literal here is a compile-time constant,
     * so javac copies the value into every class that reads it; after changing a value, recompile
     * its users or they keep the old one.
     */
    public static final int ONE_B_CODE = 1;
    public static final int TWO_A_CODE = 2;
    public static final int TWO_C_CODE = 2;

    // 时间间隔
    public static long DEBOUNCE_MS = 600;
    /**
     * Neither this nor DEBOUNCE_MS is final, so both are read at runtime and any assignment
     * changes the value for every reader; 2 * 1000 is computed as an int, 2000, and widened to
     * long.
     */
    public static long CLICK_INTERVAL_MS = 2 * 1000;

    // 常用符号
    /** Where the marking screens keep scored answers not yet submitted (the app's cache folder on Android). */
    public static final String FILE_CACHE_PATH = System.getProperty("java.io.tmpdir") + "/marking";
    public static final String SPACE = " ";
    public static final String DOUBLE_SPACE = "  ";
    public static final String QUAD_SPACE = "    ";
    public static final String COMMA = ",";
    public static final String HTTP_PREFIX = "http://";
    public static final String SLASH = "/";
    /**
     * The literal holds one backslash character; to match it with java.util.regex it must be
     * escaped again, because a lone backslash starts an escape there.
     */
    public static final String BACKSLASH = "\\";
    public static final String NEWLINE = "\n";
    public static final String DASH = "-";
    public static final String ENUM_COMMA_CN = "、";
    public static final String TRIPLE_MIDDLE_DOT = "···";
    public static final String SPACED_HYPHEN = " - ";
    public static final String SPACED_MIDDLE_DOT = " · ";
    public static final String SPACED_DOT = " . ";
    public static final String SPACED_COLON = " : ";

    // 校验用正则表达式
    public static final String PHONE_REGEX = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    /**
     * The local part is one or more alphanumeric runs, each optionally followed by a character
     * from the class, which accepts '-', '|' or '.', and it must end in a letter or digit before
     * '@'; the domain is one or more alphanumeric labels, each with at most one hyphenated segment
     * and a trailing dot, followed by at least two letters.
     */
    public static final String EMAIL_REGEX = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    public static final String CHINESE_NAME_REGEX = "^[\u4e00-\u9fa5]{1,9}$";
    /**
     * Checks only length and characters: exactly 15 digits, or 17 digits followed by a digit, X or
     * x.
     */
    public static final String ID_CARD_REGEX = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
    /**
     * Like PHONE_REGEX, this accepts an optional 0, 86 or 17951 prefix and then 11 digits starting
     * 13, 14, 15, 17 or 18. PHONE_REGEX limits the third digit (15 without 4, 17 only 6 to 8, 14
     * only 5 or 7), while this one takes any digit, so a number starting 154 or 171 matches only
     * here.
     */
    public static final String PHONE_REGEX_LOOSE = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";

    public static final String TEACHER_ROLE = "teacher";

    // 科目标签
    public static final String ALL_SUBJECTS_LABEL = "全部";
    public static final String CHINESE_SUBJECT = "语文";
    public static final String MATH_SUBJECT = "数学";
    public static final String ENGLISH_SUBJECT = "英语";

    // 数字常量
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_FOURTEEN = 14;

    public static final int CODE_110 = 110;
    public static final int CODE_120 = 120;

    // SharedPreferences
    public static final String PREFS_NAME = "belderenPrefs";

    // 分隔符与格式
    public static final String BELDEREN_DELIMITER = "&belderen&";

    public static final String PAPER_P512 = "P512";
    public static final String PAPER_P256 = "P256";
    public static final String PAPER_P1920 = "P19201080";

    // 日期格式
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * These are SimpleDateFormat-style patterns: MM is the two-digit month, mm is minutes and HH
     * the 0 to 23 hour. The Chinese unit characters in the label patterns need no quotes, because
     * only ASCII letters are pattern letters.
     */
    public static final String MONTH_FORMAT = "yyyy-MM";
    public static final String MONTH_LABEL_FORMAT = "MM月";
    public static final String DAY_LABEL_FORMAT = "dd日";

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;

    // 日期格式
    public static final String DATE_SLASH_FORMAT = "yyyy/MM/dd";

    // 时间格式
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_FULL_FORMAT = "HH:mm:ss";
    public static final String MINUTE_SECOND_FORMAT = "mm:ss";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    // 标志常量
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ONE_C = 1;

    // 参数键名
    public static final String ARG_EXERCISE_POS = "agr_exercise_pos";
    public static final String ARG_TASK_ID = "arg_task_id";
    public static final String ARG_GROUP_ID = "arg_group_id";
    public static final String ARG_EXERCISE_ID = "arg_exercise_id";
    public static final String ARG_EXERCISE_ID_SIMPLES = "arg_exerciseIdSimples";
    public static final String ARG_EDU_STAGE_ID = "arg_edu_stage_id";

    // 应用标识
    public static final String APP_NAME_HUIKE = "huike";
    public static final String APK_TYPE = "apk";
    /**
     * The suffixes include the leading dot, so an endsWith test against them does not match a name
     * that ends in apk with no dot.
     */
    public static final String APK_SUFFIX = ".apk";
    public static final String MP4_SUFFIX = ".mp4";

    // 下载相关
    public static final String DOWNLOAD_COMPLETE_ACTION = "android.intent.action.DOWNLOAD_COMPLETE";
    public static final String VERSION_KEY = "version";

    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;

    // 类型标识
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    // 分类标识
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    /**
     * 640 by 480 is a 4:3 frame.
     */
    public static final int VIDEO_WIDTH_640 = 640;
    public static final int VIDEO_HEIGHT_480 = 480;

    public static final int DESIGN_WIDTH_750 = 750;

    public static final int LIMIT_30 = 30;
    public static final int LIMIT_50 = 50;
    public static final int LIMIT_100 = 100;

    public static final int NONE_VALUE = -1;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_TWENTY_ONE = 21;
    public static final int CODE_TWENTY_TWO = 22;

    // 内部接口类

    public interface ListType {
        /**
         * Fields in an interface are implicitly public static final, so each nested interface here
         * only groups constants. Values repeat across groups (1 appears in most), so a code means
         * something only together with its interface.
         */
        int ITEM_TYPE_1 = 1;
        int ITEM_TYPE_2 = 2;
        int ITEM_TYPE_3 = 3;
        int ITEM_TYPE_4 = 4;
        int ITEM_TYPE_5 = 5;
        int ITEM_TYPE_6 = 6;
    }

    public interface VisibilityFlag {
        int HIDDEN = 0;
        int VISIBLE = 1;
    }

    public interface EnableFlag {
        int DISABLED = 0;
        int ENABLED = 1;
    }

    public interface GradeCode {
        int CODE_31 = 31;
        int CODE_51 = 51;
        int CODE_61 = 61;
        int CODE_71 = 71;
    }

    public interface ReportType {
        int DAILY = 1;
        int WEEKLY = 2;
        int MONTHLY = 3;
        int YEARLY = 4;
    }

    public interface SubjectCode {
        int SUBJECT_81 = 81;
        int SUBJECT_82 = 82;
        int SUBJECT_83 = 83;
        int SUBJECT_84 = 84;
        int SUBJECT_85 = 85;
    }

    public interface LoginType {
        int PASSWORD = 1;
        int SMS = 2;
        int THIRD_PARTY = 3;
    }

    public interface UploadState {
        int WAITING = 1;
        int UPLOADING = 2;
        int UPLOADED = 3;
        int UPLOAD_FAILED = 4;
    }

    public interface BoolFlag {
        int FALSE_VALUE = 0;
        int TRUE_VALUE = 1;
    }

    public interface ProgressCode {
        int PROGRESS_21 = 21;
        int PROGRESS_11 = 11;
    }

    public interface RadioState {
        int UNCHECKED = 0;
        int CHECKED = 1;
    }

    public interface StepSize {
        int STEP_2 = 2;
        int STEP_4 = 4;
        int STEP_6 = 6;
    }

    public interface ExerciseStatus {
        int NOT_SUBMITTED = 0;
        int SUBMITTED = 11;
        int GRADED = 12;
    }

    public interface ToggleState {
        int OFF = 0;
        int ON = 1;
    }

    public interface ViewMode {
        int VIEW_HIDDEN = 0;
        int VIEW_SHOWN = 1;
        int VIEW_FULL = 2;
    }

    public interface FilterType {
        int FILTER_ALL = 1;
        int FILTER_ACTIVE = 2;
    }

    public interface PageAction {
        int FIRST = 1;
        int PREV = 2;
        int NEXT = 3;
    }

    public interface PermissionFlag {
        /**
         * The values are distinct powers of two, so they can be OR-combined and tested one by one:
         * READ | WRITE is 3, all three make 7, and (flags & WRITE) != 0 checks one bit.
         */
        int READ = 1;
        int WRITE = 2;
        int EXECUTE = 4;
    }

    public interface OrderFlag {
        int ORDER_ASC = 1;
        int ORDER_DESC = 2;
    }

    public interface LoadState {
        int NONE = -1;
        int IDLE = 0;
        int LOADING = 1;
        int LOADED = 2;
        int FAILED = 3;
        int EMPTY = 4;
    }

    public interface SortMode {
        int ASCENDING = 1;
        int DESCENDING = 2;
    }

    public interface HttpResultCode {
        /**
         * Success is 0 here, not an HTTP status, so compare results against these constants rather
         * than against raw status numbers.
         */
        int SUCCESS = 0;
        int MOVED_301 = 301;
        int FOUND_302 = 302;
        int NOT_MODIFIED = 304;
        int REDIRECT_306 = 306;
        int REDIRECT_308 = 308;
        int REDIRECT_309 = 309;
        int REDIRECT_310 = 310;
        int REDIRECT_311 = 311;
        int REDIRECT_314 = 314;
        int REDIRECT_319 = 319;
        int REDIRECT_322 = 322;
        int REDIRECT_323 = 323;
    }

    public interface CaptchaParam {
        String TICKET = "ticket";
        String RAND_STR = "randstr";
        String RET = "ret";
    }

    public interface DisplayMode {
        int MODE_LIST = 1;
        int MODE_GRID = 2;
        int MODE_DETAIL = 3;
    }

    public interface ResultCode {
        /**
         * CANCELLED and TIMEOUT are negative, so a test such as code > OK catches only WARNING and
         * ERROR.
         */
        int OK = 0;
        int WARNING = 1;
        int ERROR = 2;
        int CANCELLED = -1;
        int TIMEOUT = -2;
    }

    public interface ClassMode {
        int MODE_NONE = 0;
        int MODE_SINGLE = 1;
        int MODE_DOUBLE = 2;
        int MODE_SPECIAL = 6;
    }

    public interface ChoiceFlag {
        int FLAG_ON = 1;
        int FLAG_OFF = 2;
    }

    public interface RateStep {
        /**
         * RateStep, ScoreBand and ScoreThreshold share the values 10, 20 and 30, and the last two
         * also share 0, so a constant from one group compares equal to its counterpart in another.
         */
        int STEP_SMALL = 10;
        int STEP_MEDIUM = 20;
        int STEP_LARGE = 30;
    }

    public interface ScoreBand {
        int BAND_LOW = 0;
        int BAND_MID = 10;
        int BAND_MID_HIGH = 20;
        int BAND_HIGH = 30;
    }

    public interface EvaluationLevel {
        String POOR = "差";
        String AVERAGE = "中";
        String GOOD = "良";
        String EXCELLENT = "优";
    }

    public interface ScoreThreshold {
        int NONE = 0;
        int PASS_MIN = 10;
        int EXCELLENT_MIN = 20;
    }

    public interface AnswerMark {
        String WRONG = "错";
        String HALF_CORRECT = "半对";
        String CORRECT = "对";
    }

    public interface GradeLevel {
        int GRADE_1 = 1;
        int GRADE_2 = 2;
        int GRADE_3 = 3;
        int GRADE_4 = 4;
        int GRADE_5 = 5;
        int GRADE_6 = 6;
    }

    public interface ReminderLevel {
        /**
         * The values 1, 2, 3, 5 and 10 are not consecutive, so levels cannot be used as array
         * indexes or stepped through with ++.
         */
        int MINOR = 1;
        int MODERATE = 2;
        int SERIOUS = 3;
        int CRITICAL = 5;
        int FATAL = 10;
    }

    public interface ScoreLevel {
        int LOW = 0;
        int MEDIUM = 1;
        int HIGH = 2;
    }

    public interface QuestionType {
        int SINGLE_CHOICE = 1;
        int MULTI_CHOICE = 2;
        int FILL_BLANK = 3;
    }

    public interface ReviewState {
        int PENDING = 1;
        int REVIEWED = 2;
    }

    public interface TaskStatus {
        int NOT_STARTED = 1;
        int IN_PROGRESS = 2;
    }

    public interface SelectType {
        int SELECT_1 = 1;
        int SELECT_2 = 2;
    }

    public interface SideType {
        int SIDE_1 = 1;
        int SIDE_2 = 2;
    }

    public interface StageType {
        int STAGE_1 = 1;
        int STAGE_2 = 2;
        int STAGE_3 = 3;
    }

    public interface RangeType {
        int RANGE_1 = 1;
        int RANGE_2 = 2;
        int RANGE_3 = 3;
    }

    public interface StateIndex {
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
    }

    public interface OpenFlag {
        int CLOSED = 0;
        int OPEN = 1;
    }

    public interface SelectFlag {
        int UNSELECTED = 0;
        int SELECTED = 1;
    }

    public interface MarkAction {
        String HALF = "half";
        String ZERO = "zero";
        String DELETE = "delete";
        String RIGHT = "right";
        String WRONG = "wrong";
    }

    public interface TypeCode {
        int CODE_11 = 11;
        int CODE_21 = 21;
        int CODE_22 = 22;
    }

    public interface StateCode {
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_NONE = -1;
    }

    public interface TemplateCode {
        String CODE_T120016 = "T120016";
        String CODE_T120012 = "T120012";
        String CODE_T120018 = "T120018";
        String CODE_T120005 = "T120005";
        String CODE_T100001 = "T100001";
        String CODE_T120010 = "T120010";
        String CODE_T120009 = "T120009";
    }

    public interface IndexFromOne {
        /**
         * INDEX_n equals n in both this group and IndexFromZero; they differ only in range, 1 to
         * 12 here and 0 to 11 there, 12 values each.
         */
        int INDEX_1 = 1;
        int INDEX_2 = 2;
        int INDEX_3 = 3;
        int INDEX_4 = 4;
        int INDEX_5 = 5;
        int INDEX_6 = 6;
        int INDEX_7 = 7;
        int INDEX_8 = 8;
        int INDEX_9 = 9;
        int INDEX_10 = 10;
        int INDEX_11 = 11;
        int INDEX_12 = 12;
    }

    public interface IndexFromZero {
        int INDEX_0 = 0;
        int INDEX_1 = 1;
        int INDEX_2 = 2;
        int INDEX_3 = 3;
        int INDEX_4 = 4;
        int INDEX_5 = 5;
        int INDEX_6 = 6;
        int INDEX_7 = 7;
        int INDEX_8 = 8;
        int INDEX_9 = 9;
        int INDEX_10 = 10;
        int INDEX_11 = 11;
    }
}
