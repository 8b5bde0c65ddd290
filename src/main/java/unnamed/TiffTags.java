/*
 * Registers a fixed set of numbered tag descriptors once, when the class is initialized, and
 * exposes one-line accessors that read those descriptors through the profile state BaseProfile
 * holds. Each public static field holds the result of a NameTable.of(...).register(number, ...)
 * chain. TAG_254 and TAG_255 are set by their own field initializers, and every other field is set
 * in the static block, so the register calls run in the textual order of those statements. The
 * constructor gives BaseProfile a NameTable, and each instance method then passes one static
 * descriptor to an inherited reader such as has, getInt, getInts, getString, getBytes, getValue,
 * getValues, getFloats or getDoubles. Some getters also turn the int they read into a type through
 * that type's fromCode, forCode, of or valueOf factory. The accessors keep no state of their own,
 * and none of the getters tests presence before it reads.
 */
package unnamed;

/**
 * Typed accessors for numbered tags; each field holds the descriptor registered for its tag number.
 */
public class TiffTags extends BaseProfile {
    /**
     * These are blank finals with no initializer, so the static block below must assign each one
     * exactly once, and javac rejects the class if one is missed or assigned twice. Adding a tag
     * therefore takes a declaration here and a register statement in the block. The order of these
     * declarations has no effect at run time; only the order of the assignments decides when each
     * number reaches register. Each field is typed as Object, so it accepts whatever register
     * returns, and the readers below receive it unchanged.
     */
    public static final Object TAG_520;
    public static final Object TAG_34665;
    public static final Object TAG_322;
    public static final Object TAG_285;
    public static final Object TAG_34021;
    public static final Object TAG_33422;
    public static final Object TAG_327;
    public static final Object TAG_521;
    public static final Object TAG_50726;
    public static final Object TAG_33423;
    public static final Object TAG_41492;
    public static final Object TAG_37378;
    public static final Object TAG_34029;
    public static final Object TAG_37393;
    public static final Object TAG_328;
    public static final Object TAG_256;
    public static final Object TAG_50741;
    public static final Object TAG_50879;
    public static final Object TAG_42016;
    public static final Object TAG_41728;
    public static final Object TAG_330;
    public static final Object TAG_37384;
    public static final Object TAG_34025;
    public static final Object TAG_514;
    public static final Object TAG_333;
    public static final Object TAG_286;
    public static final Object TAG_50970;
    public static final Object TAG_50967;
    public static final Object TAG_50831;
    public static final Object TAG_532;
    public static final Object TAG_50968;
    public static final Object TAG_37395;
    public static final Object TAG_512;
    public static final Object TAG_50255;
    private static final long VERSION_STAMP = -2517805638960118907L;
    public static final Object TAG_50779;
    public static final Object TAG_334;
    public static final Object TAG_36864;
    /**
     * This field gets its descriptor from its own initializer, not from the static block. Java
     * runs static initializers and static blocks in textual order, and nothing earlier in the
     * class makes a register call, so 254 is the first number this class passes to register. It
     * runs ahead of TAG_255's initializer and ahead of every statement in the block.
     */
    public static final Object TAG_254 = NameTable.of(CodecException2.decode("")).register(254, StringLookupF.lookup(""));
    public static final Object TAG_50781;
    public static final Object TAG_33922;
    public static final Object TAG_41992;
    public static final Object TAG_323;
    public static final Object TAG_34857;
    public static final Object TAG_50730;
    public static final Object TAG_50778;
    public static final Object TAG_37500;
    public static final Object TAG_37387;
    public static final Object TAG_50966;
    public static final Object TAG_50723;
    public static final Object TAG_37377;
    public static final Object TAG_50719;
    public static final Object TAG_50982;
    public static final Object TAG_351;
    public static final Object TAG_50709;
    public static final Object TAG_50827;
    public static final Object TAG_37394;
    public static final Object TAG_305;
    public static final Object TAG_300;
    public static final Object TAG_293;
    public static final Object TAG_33920;
    public static final Object TAG_50830;
    public static final Object TAG_50717;
    public static final Object TAG_50971;
    public static final Object TAG_50969;
    public static final Object TAG_41484;
    public static final Object TAG_50718;
    public static final Object TAG_343;
    public static final Object TAG_277;
    public static final Object TAG_344;
    public static final Object TAG_50793;
    public static final Object TAG_280;
    public static final Object TAG_50740;
    public static final Object TAG_290;
    public static final Object TAG_40962;
    public static final Object TAG_37121;
    public static final Object TAG_41495;
    public static final Object TAG_34024;
    public static final Object TAG_41487;
    public static final Object TAG_41993;
    public static final Object TAG_34264;
    public static final Object TAG_34016;
    public static final Object TAG_258;
    public static final Object TAG_271;
    public static final Object TAG_34027;
    public static final Object TAG_287;
    public static final Object TAG_37398;
    public static final Object TAG_266;
    public static final Object TAG_41988;
    public static final Object TAG_40963;
    public static final Object TAG_37397;
    public static final Object TAG_50706;
    public static final Object TAG_34735;
    public static final Object TAG_36868;
    public static final Object TAG_40961;
    public static final Object TAG_319;
    public static final Object TAG_278;
    public static final Object TAG_342;
    public static final Object TAG_284;
    public static final Object TAG_288;
    public static final Object TAG_315;
    public static final Object TAG_291;
    public static final Object TAG_50736;
    public static final Object TAG_33434;
    public static final Object TAG_50939;
    public static final Object TAG_326;
    public static final Object TAG_337;
    public static final Object TAG_529;
    public static final Object TAG_37520;
    public static final Object TAG_272;
    public static final Object TAG_263;
    public static final Object TAG_50731;
    public static final Object TAG_37521;
    public static final Object TAG_34675;
    public static final Object TAG_50712;
    public static final Object TAG_50737;
    public static final Object TAG_50932;
    public static final Object TAG_37379;
    public static final Object TAG_41985;
    public static final Object TAG_61441;
    public static final Object TAG_34856;
    public static final Object TAG_50752;
    public static final Object TAG_41995;
    public static final Object TAG_50715;
    public static final Object TAG_283;
    public static final Object TAG_41994;
    public static final Object TAG_37383;
    public static final Object TAG_50711;
    public static final Object TAG_32781;
    public static final Object TAG_50738;
    /**
     * TAG_50341 and this field are assigned by two separate register calls, and both calls pass
     * 50341. The two fields are read by different accessors: getTag50341Bytes reads TAG_50341
     * through getBytes, and getTag50341AliasInt reads this field through getInt.
     */
    public static final Object TAG_50341_ALIAS;
    public static final Object TAG_41991;
    public static final Object TAG_34028;
    public static final Object TAG_50833;
    public static final Object TAG_37396;
    public static final Object TAG_37399;
    public static final Object TAG_50975;
    public static final Object TAG_297;
    public static final Object TAG_37380;
    public static final Object TAG_269;
    public static final Object TAG_34020;
    public static final Object TAG_281;
    public static final Object TAG_50829;
    public static final Object TAG_33437;
    public static final Object TAG_316;
    public static final Object TAG_518;
    public static final Object TAG_50972;
    public static final Object TAG_37122;
    public static final Object TAG_292;
    public static final Object TAG_34018;
    public static final Object TAG_33432;
    public static final Object TAG_347;
    public static final Object TAG_332;
    public static final Object TAG_338;
    public static final Object TAG_34737;
    public static final Object TAG_41990;
    public static final Object TAG_33421;
    public static final Object TAG_700;
    public static final Object TAG_531;
    public static final Object TAG_318;
    public static final Object TAG_50832;
    public static final Object TAG_50780;
    public static final Object TAG_50828;
    public static final Object TAG_346;
    public static final Object TAG_50936;
    public static final Object TAG_41730;
    public static final Object TAG_50724;
    public static final Object TAG_50713;
    public static final Object TAG_50834;
    public static final Object TAG_37389;
    public static final Object TAG_50931;
    public static final Object TAG_301;
    public static final Object TAG_41987;
    public static final Object TAG_42240;
    public static final Object TAG_34852;
    public static final Object TAG_264;
    public static final Object TAG_50735;
    public static final Object TAG_50729;
    public static final Object TAG_34855;
    public static final Object TAG_50721;
    public static final Object TAG_33723;
    public static final Object TAG_50397;
    public static final Object TAG_41729;
    public static final Object TAG_296;
    public static final Object TAG_282;
    public static final Object TAG_50725;
    public static final Object TAG_50938;
    public static final Object TAG_50734;
    public static final Object TAG_36867;
    public static final Object TAG_34030;
    public static final Object TAG_50934;
    public static final Object TAG_50733;
    public static final Object TAG_50707;
    public static final Object TAG_265;
    public static final Object TAG_519;
    public static final Object TAG_33550;
    public static final Object TAG_40965;
    public static final Object TAG_41488;
    public static final Object TAG_37385;
    public static final Object TAG_317;
    public static final Object TAG_50714;
    public static final Object TAG_515;
    public static final Object TAG_37390;
    public static final Object TAG_50722;
    public static final Object TAG_345;
    public static final Object TAG_41493;
    public static final Object TAG_34736;
    public static final Object TAG_37381;
    public static final Object TAG_50974;
    public static final Object TAG_41486;
    public static final Object TAG_34853;
    public static final Object TAG_339;
    public static final Object TAG_37391;
    public static final Object TAG_34019;
    public static final Object TAG_50933;
    public static final Object TAG_306;
    public static final Object TAG_50739;
    public static final Object TAG_50716;
    public static final Object TAG_50727;
    public static final Object TAG_50965;
    public static final Object TAG_50728;
    public static final Object TAG_41996;
    public static final Object TAG_273;
    public static final Object TAG_50648;
    public static final Object TAG_257;
    public static final Object TAG_34017;
    public static final Object TAG_37392;
    public static final Object TAG_41483;
    public static final Object TAG_37386;
    public static final Object TAG_41986;
    public static final Object TAG_324;
    public static final Object TAG_34859;
    public static final Object TAG_34377;
    public static final Object TAG_50941;
    public static final Object TAG_270;
    public static final Object TAG_37522;
    /**
     * This is the second field set by its own initializer. Because it sits after TAG_254 and
     * before the static block, 255 is registered second, ahead of 256 and all later numbers.
     */
    public static final Object TAG_255 = NameTable.of(CodecException2.decode("")).register(255, StringLookupF.lookup(""));
    public static final Object TAG_50732;
    public static final Object TAG_50942;
    public static final Object TAG_37382;
    public static final Object TAG_262;
    public static final Object TAG_325;
    public static final Object TAG_34023;
    public static final Object TAG_50981;
    public static final Object TAG_34858;
    public static final Object TAG_41989;
    public static final Object TAG_37388;
    public static final Object TAG_513;
    public static final Object TAG_34850;
    public static final Object TAG_289;
    public static final Object TAG_34026;
    /**
     * This field is assigned in the static block right after TAG_61441. TAG_50341_ALIAS comes from
     * a later, separate register call with the same number.
     */
    public static final Object TAG_50341;
    public static final Object TAG_50964;
    public static final Object TAG_34022;
    public static final Object TAG_40960;
    public static final Object TAG_279;
    public static final Object TAG_50720;
    public static final Object TAG_530;
    public static final Object TAG_50710;
    public static final Object TAG_40964;
    public static final Object TAG_274;
    public static final Object TAG_37724;
    public static final Object TAG_517;
    public static final Object TAG_50708;
    public static final Object TAG_50935;
    public static final Object TAG_37510;
    public static final Object TAG_50940;
    public static final Object TAG_336;
    public static final Object TAG_259;

    static {
        // The block runs top to bottom once, during class initialization, and each statement calls
        // NameTable.of again before registering one number. A statement here may not read a field
        // that is assigned further down, because javac treats it as not yet definitely assigned.
        // If any decode, lookup or register call throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        // From here through 532, NameTable.of takes the result of CodecException2.decode, and
        // register takes the result of StringLookupF.lookup as its second argument.
        TAG_256 = NameTable.of(CodecException2.decode("")).register(256, StringLookupF.lookup(""));
        TAG_257 = NameTable.of(CodecException2.decode("")).register(257, StringLookupF.lookup(""));
        TAG_258 = NameTable.of(CodecException2.decode("")).register(258, StringLookupF.lookup(""));
        TAG_259 = NameTable.of(CodecException2.decode("")).register(259, StringLookupF.lookup(""));
        TAG_262 = NameTable.of(CodecException2.decode("")).register(262, StringLookupF.lookup(""));
        TAG_263 = NameTable.of(CodecException2.decode("")).register(263, StringLookupF.lookup(""));
        TAG_264 = NameTable.of(CodecException2.decode("")).register(264, StringLookupF.lookup(""));
        TAG_265 = NameTable.of(CodecException2.decode("")).register(265, StringLookupF.lookup(""));
        TAG_266 = NameTable.of(CodecException2.decode("")).register(266, StringLookupF.lookup(""));
        TAG_269 = NameTable.of(CodecException2.decode("")).register(269, StringLookupF.lookup(""));
        TAG_270 = NameTable.of(CodecException2.decode("")).register(270, StringLookupF.lookup(""));
        TAG_271 = NameTable.of(CodecException2.decode("")).register(271, StringLookupF.lookup(""));
        TAG_272 = NameTable.of(CodecException2.decode("")).register(272, StringLookupF.lookup(""));
        TAG_273 = NameTable.of(CodecException2.decode("")).register(273, StringLookupF.lookup(""));
        TAG_274 = NameTable.of(CodecException2.decode("")).register(274, StringLookupF.lookup(""));
        TAG_277 = NameTable.of(CodecException2.decode("")).register(277, StringLookupF.lookup(""));
        TAG_278 = NameTable.of(CodecException2.decode("")).register(278, StringLookupF.lookup(""));
        TAG_279 = NameTable.of(CodecException2.decode("")).register(279, StringLookupF.lookup(""));
        TAG_280 = NameTable.of(CodecException2.decode("")).register(280, StringLookupF.lookup(""));
        TAG_281 = NameTable.of(CodecException2.decode("")).register(281, StringLookupF.lookup(""));
        TAG_282 = NameTable.of(CodecException2.decode("")).register(282, StringLookupF.lookup(""));
        TAG_283 = NameTable.of(CodecException2.decode("")).register(283, StringLookupF.lookup(""));
        TAG_284 = NameTable.of(CodecException2.decode("")).register(284, StringLookupF.lookup(""));
        TAG_285 = NameTable.of(CodecException2.decode("")).register(285, StringLookupF.lookup(""));
        TAG_286 = NameTable.of(CodecException2.decode("")).register(286, StringLookupF.lookup(""));
        TAG_287 = NameTable.of(CodecException2.decode("")).register(287, StringLookupF.lookup(""));
        TAG_288 = NameTable.of(CodecException2.decode("")).register(288, StringLookupF.lookup(""));
        TAG_289 = NameTable.of(CodecException2.decode("")).register(289, StringLookupF.lookup(""));
        TAG_290 = NameTable.of(CodecException2.decode("")).register(290, StringLookupF.lookup(""));
        TAG_291 = NameTable.of(CodecException2.decode("")).register(291, StringLookupF.lookup(""));
        TAG_292 = NameTable.of(CodecException2.decode("")).register(292, StringLookupF.lookup(""));
        TAG_293 = NameTable.of(CodecException2.decode("")).register(293, StringLookupF.lookup(""));
        TAG_296 = NameTable.of(CodecException2.decode("")).register(296, StringLookupF.lookup(""));
        TAG_297 = NameTable.of(CodecException2.decode("")).register(297, StringLookupF.lookup(""));
        TAG_300 = NameTable.of(CodecException2.decode("")).register(300, StringLookupF.lookup(""));
        TAG_301 = NameTable.of(CodecException2.decode("")).register(301, StringLookupF.lookup(""));
        TAG_305 = NameTable.of(CodecException2.decode("")).register(305, StringLookupF.lookup(""));
        TAG_306 = NameTable.of(CodecException2.decode("")).register(306, StringLookupF.lookup(""));
        TAG_315 = NameTable.of(CodecException2.decode("")).register(315, StringLookupF.lookup(""));
        TAG_316 = NameTable.of(CodecException2.decode("")).register(316, StringLookupF.lookup(""));
        TAG_317 = NameTable.of(CodecException2.decode("")).register(317, StringLookupF.lookup(""));
        TAG_318 = NameTable.of(CodecException2.decode("")).register(318, StringLookupF.lookup(""));
        TAG_319 = NameTable.of(CodecException2.decode("")).register(319, StringLookupF.lookup(""));
        TAG_322 = NameTable.of(CodecException2.decode("")).register(322, StringLookupF.lookup(""));
        TAG_323 = NameTable.of(CodecException2.decode("")).register(323, StringLookupF.lookup(""));
        TAG_324 = NameTable.of(CodecException2.decode("")).register(324, StringLookupF.lookup(""));
        TAG_325 = NameTable.of(CodecException2.decode("")).register(325, StringLookupF.lookup(""));
        TAG_326 = NameTable.of(CodecException2.decode("")).register(326, StringLookupF.lookup(""));
        TAG_327 = NameTable.of(CodecException2.decode("")).register(327, StringLookupF.lookup(""));
        TAG_328 = NameTable.of(CodecException2.decode("")).register(328, StringLookupF.lookup(""));
        TAG_330 = NameTable.of(CodecException2.decode("")).register(330, StringLookupF.lookup(""));
        TAG_332 = NameTable.of(CodecException2.decode("")).register(332, StringLookupF.lookup(""));
        TAG_333 = NameTable.of(CodecException2.decode("")).register(333, StringLookupF.lookup(""));
        TAG_334 = NameTable.of(CodecException2.decode("")).register(334, StringLookupF.lookup(""));
        TAG_336 = NameTable.of(CodecException2.decode("")).register(336, StringLookupF.lookup(""));
        TAG_337 = NameTable.of(CodecException2.decode("")).register(337, StringLookupF.lookup(""));
        TAG_338 = NameTable.of(CodecException2.decode("")).register(338, StringLookupF.lookup(""));
        TAG_339 = NameTable.of(CodecException2.decode("")).register(339, StringLookupF.lookup(""));
        TAG_342 = NameTable.of(CodecException2.decode("")).register(342, StringLookupF.lookup(""));
        TAG_343 = NameTable.of(CodecException2.decode("")).register(343, StringLookupF.lookup(""));
        TAG_344 = NameTable.of(CodecException2.decode("")).register(344, StringLookupF.lookup(""));
        TAG_345 = NameTable.of(CodecException2.decode("")).register(345, StringLookupF.lookup(""));
        TAG_346 = NameTable.of(CodecException2.decode("")).register(346, StringLookupF.lookup(""));
        TAG_347 = NameTable.of(CodecException2.decode("")).register(347, StringLookupF.lookup(""));
        TAG_351 = NameTable.of(CodecException2.decode("")).register(351, StringLookupF.lookup(""));
        TAG_512 = NameTable.of(CodecException2.decode("")).register(512, StringLookupF.lookup(""));
        TAG_513 = NameTable.of(CodecException2.decode("")).register(513, StringLookupF.lookup(""));
        TAG_514 = NameTable.of(CodecException2.decode("")).register(514, StringLookupF.lookup(""));
        TAG_515 = NameTable.of(CodecException2.decode("")).register(515, StringLookupF.lookup(""));
        TAG_517 = NameTable.of(CodecException2.decode("")).register(517, StringLookupF.lookup(""));
        TAG_518 = NameTable.of(CodecException2.decode("")).register(518, StringLookupF.lookup(""));
        TAG_519 = NameTable.of(CodecException2.decode("")).register(519, StringLookupF.lookup(""));
        TAG_520 = NameTable.of(CodecException2.decode("")).register(520, StringLookupF.lookup(""));
        TAG_521 = NameTable.of(CodecException2.decode("")).register(521, StringLookupF.lookup(""));
        TAG_529 = NameTable.of(CodecException2.decode("")).register(529, StringLookupF.lookup(""));
        TAG_530 = NameTable.of(CodecException2.decode("")).register(530, StringLookupF.lookup(""));
        TAG_531 = NameTable.of(CodecException2.decode("")).register(531, StringLookupF.lookup(""));
        TAG_532 = NameTable.of(CodecException2.decode("")).register(532, StringLookupF.lookup(""));
        // Here register's second argument is a string literal instead of a StringLookupF.lookup
        // result, so no lookup call takes part in this registration. NameTable.of still takes a
        // CodecException2.decode result, as in the statements above.
        TAG_700 = NameTable.of(CodecException2.decode("")).register(700, "");
        // From this tag through TAG_37399 the two helpers trade places. StringLookupF.lookup feeds
        // NameTable.of, and CodecException2.decode supplies register's second argument. If a
        // statement is copied from the other runs, the argument order must be swapped to match.
        TAG_32781 = NameTable.of(StringLookupF.lookup("")).register(32781, CodecException2.decode(""));
        TAG_33421 = NameTable.of(StringLookupF.lookup(""))
                .register(33421, CodecException2.decode(""));
        TAG_33422 = NameTable.of(StringLookupF.lookup("")).register(33422, CodecException2.decode(""));
        TAG_33423 = NameTable.of(StringLookupF.lookup("")).register(33423, CodecException2.decode(""));
        TAG_33432 = NameTable.of(StringLookupF.lookup("")).register(33432, CodecException2.decode(""));
        TAG_33434 = NameTable.of(StringLookupF.lookup(""))
                .register(33434, CodecException2.decode(""));
        TAG_33437 = NameTable.of(StringLookupF.lookup("")).register(33437, CodecException2.decode(""));
        TAG_33723 = NameTable.of(StringLookupF.lookup("")).register(33723, CodecException2.decode(""));
        TAG_33550 = NameTable.of(StringLookupF.lookup(""))
                .register(33550, CodecException2.decode(""));
        TAG_33920 = NameTable.of(StringLookupF.lookup(""))
                .register(33920, CodecException2.decode(""));
        TAG_33922 = NameTable.of(StringLookupF.lookup(""))
                .register(33922, CodecException2.decode(""));
        TAG_34016 = NameTable.of(StringLookupF.lookup("")).register(34016, CodecException2.decode(""));
        TAG_34017 = NameTable.of(StringLookupF.lookup(""))
                .register(34017, CodecException2.decode(""));
        TAG_34018 = NameTable.of(StringLookupF.lookup("")).register(34018, CodecException2.decode(""));
        TAG_34019 = NameTable.of(StringLookupF.lookup(""))
                .register(34019, CodecException2.decode(""));
        TAG_34020 = NameTable.of(StringLookupF.lookup(""))
                .register(34020, CodecException2.decode(""));
        TAG_34021 = NameTable.of(StringLookupF.lookup(""))
                .register(34021,
                CodecException2.decode(""));
        TAG_34022 = NameTable.of(StringLookupF.lookup("")).register(34022, CodecException2.decode(""));
        TAG_34023 = NameTable.of(StringLookupF.lookup(""))
                .register(34023,
                CodecException2.decode(""));
        TAG_34024 = NameTable.of(StringLookupF.lookup(""))
                .register(34024,
                CodecException2.decode(""));
        TAG_34025 = NameTable.of(StringLookupF.lookup(""))
                .register(34025, CodecException2.decode(""));
        TAG_34026 = NameTable.of(StringLookupF.lookup(""))
                .register(34026,
                CodecException2.decode(""));
        TAG_34027 = NameTable.of(StringLookupF.lookup(""))
                .register(34027, CodecException2.decode(""));
        TAG_34028 = NameTable.of(StringLookupF.lookup(""))
                .register(34028,
                CodecException2.decode(""));
        TAG_34029 = NameTable.of(StringLookupF.lookup(""))
                .register(34029,
                CodecException2.decode(""));
        TAG_34030 = NameTable.of(StringLookupF.lookup("")).register(34030, CodecException2.decode(""));
        TAG_34264 = NameTable.of(StringLookupF.lookup(""))
                .register(34264,
                CodecException2.decode(""));
        TAG_34377 = NameTable.of(StringLookupF.lookup(""))
                .register(34377,
                CodecException2.decode(""));
        TAG_34665 = NameTable.of(StringLookupF.lookup(""))
                .register(34665, CodecException2.decode(""));
        TAG_34675 = NameTable.of(StringLookupF.lookup(""))
                .register(34675,
                CodecException2.decode(""));
        TAG_34735 = NameTable.of(StringLookupF.lookup(""))
                .register(34735, CodecException2.decode(""));
        TAG_34736 = NameTable.of(StringLookupF.lookup(""))
                .register(34736, CodecException2.decode(""));
        TAG_34737 = NameTable.of(StringLookupF.lookup(""))
                .register(34737, CodecException2.decode(""));
        TAG_34850 = NameTable.of(StringLookupF.lookup(""))
                .register(34850, CodecException2.decode(""));
        TAG_34852 = NameTable.of(StringLookupF.lookup(""))
                .register(34852,
                CodecException2.decode(""));
        TAG_34853 = NameTable.of(StringLookupF.lookup(""))
                .register(34853, CodecException2.decode(""));
        TAG_34855 = NameTable.of(StringLookupF.lookup("")).register(34855, CodecException2.decode(""));
        TAG_34856 = NameTable.of(StringLookupF.lookup("")).register(34856, CodecException2.decode(""));
        TAG_34857 = NameTable.of(StringLookupF.lookup("")).register(34857, CodecException2.decode(""));
        TAG_34858 = NameTable.of(StringLookupF.lookup(""))
                .register(34858, CodecException2.decode(""));
        TAG_34859 = NameTable.of(StringLookupF.lookup("")).register(34859, CodecException2.decode(""));
        TAG_36864 = NameTable.of(StringLookupF.lookup("")).register(36864, CodecException2.decode(""));
        TAG_36867 = NameTable.of(StringLookupF.lookup(""))
                .register(36867, CodecException2.decode(""));
        TAG_36868 = NameTable.of(StringLookupF.lookup(""))
                .register(36868, CodecException2.decode(""));
        TAG_37121 = NameTable.of(StringLookupF.lookup(""))
                .register(37121,
                CodecException2.decode(""));
        TAG_37122 = NameTable.of(StringLookupF.lookup(""))
                .register(37122,
                CodecException2.decode(""));
        TAG_37377 = NameTable.of(StringLookupF.lookup(""))
                .register(37377, CodecException2.decode(""));
        TAG_37378 = NameTable.of(StringLookupF.lookup(""))
                .register(37378, CodecException2.decode(""));
        TAG_37379 = NameTable.of(StringLookupF.lookup(""))
                .register(37379, CodecException2.decode(""));
        TAG_37380 = NameTable.of(StringLookupF.lookup(""))
                .register(37380, CodecException2.decode(""));
        TAG_37381 = NameTable.of(StringLookupF.lookup(""))
                .register(37381, CodecException2.decode(""));
        TAG_37382 = NameTable.of(StringLookupF.lookup(""))
                .register(37382, CodecException2.decode(""));
        TAG_37383 = NameTable.of(StringLookupF.lookup(""))
                .register(37383, CodecException2.decode(""));
        TAG_37384 = NameTable.of(StringLookupF.lookup("")).register(37384, CodecException2.decode(""));
        TAG_37385 = NameTable.of(StringLookupF.lookup("")).register(37385, CodecException2.decode(""));
        TAG_37386 = NameTable.of(StringLookupF.lookup(""))
                .register(37386, CodecException2.decode(""));
        TAG_37387 = NameTable.of(StringLookupF.lookup("")).register(37387, CodecException2.decode(""));
        TAG_37388 = NameTable.of(StringLookupF.lookup(""))
                .register(37388,
                CodecException2.decode(""));
        TAG_37389 = NameTable.of(StringLookupF.lookup("")).register(37389, CodecException2.decode(""));
        TAG_37390 = NameTable.of(StringLookupF.lookup(""))
                .register(37390,
                CodecException2.decode(""));
        TAG_37391 = NameTable.of(StringLookupF.lookup(""))
                .register(37391,
                CodecException2.decode(""));
        TAG_37392 = NameTable.of(StringLookupF.lookup(""))
                .register(37392,
                CodecException2.decode(""));
        TAG_37393 = NameTable.of(StringLookupF.lookup(""))
                .register(37393, CodecException2.decode(""));
        TAG_37394 = NameTable.of(StringLookupF.lookup(""))
                .register(37394,
                CodecException2.decode(""));
        TAG_37395 = NameTable.of(StringLookupF.lookup("")).register(37395, CodecException2.decode(""));
        TAG_37396 = NameTable.of(StringLookupF.lookup("")).register(37396, CodecException2.decode(""));
        TAG_37397 = NameTable.of(StringLookupF.lookup(""))
                .register(37397, CodecException2.decode(""));
        TAG_37398 = NameTable.of(StringLookupF.lookup("")).register(37398, CodecException2.decode(""));
        TAG_37399 = NameTable.of(StringLookupF.lookup(""))
                .register(37399, CodecException2.decode(""));
        // This statement keeps the StringLookupF-based table of the run above, but like TAG_700 it
        // passes a literal as register's second argument instead of a decode result.
        TAG_37500 = NameTable.of(StringLookupF.lookup("")).register(37500, "");
        // From here to the end of the block, the arguments return to the arrangement used up to
        // 532: CodecException2.decode feeds NameTable.of and StringLookupF.lookup feeds register.
        TAG_37510 = NameTable.of(CodecException2.decode("")).register(37510, StringLookupF.lookup(""));
        TAG_37520 = NameTable.of(CodecException2.decode("")).register(37520, StringLookupF.lookup(""));
        TAG_37521 = NameTable.of(CodecException2.decode("")).register(37521, StringLookupF.lookup(""));
        TAG_37522 = NameTable.of(CodecException2.decode("")).register(37522, StringLookupF.lookup(""));
        TAG_37724 = NameTable.of(CodecException2.decode("")).register(37724, StringLookupF.lookup(""));
        TAG_40960 = NameTable.of(CodecException2.decode("")).register(40960, StringLookupF.lookup(""));
        TAG_40961 = NameTable.of(CodecException2.decode("")).register(40961, StringLookupF.lookup(""));
        TAG_40962 = NameTable.of(CodecException2.decode("")).register(40962, StringLookupF.lookup(""));
        TAG_40963 = NameTable.of(CodecException2.decode("")).register(40963, StringLookupF.lookup(""));
        TAG_40964 = NameTable.of(CodecException2.decode("")).register(40964, StringLookupF.lookup(""));
        TAG_40965 = NameTable.of(CodecException2.decode("")).register(40965, StringLookupF.lookup(""));
        TAG_41483 = NameTable.of(CodecException2.decode("")).register(41483, StringLookupF.lookup(""));
        TAG_41484 = NameTable.of(CodecException2.decode("")).register(41484, StringLookupF.lookup(""));
        TAG_41486 = NameTable.of(CodecException2.decode("")).register(41486, StringLookupF.lookup(""));
        TAG_41487 = NameTable.of(CodecException2.decode("")).register(41487, StringLookupF.lookup(""));
        TAG_41488 = NameTable.of(CodecException2.decode("")).register(41488, StringLookupF.lookup(""));
        TAG_41492 = NameTable.of(CodecException2.decode("")).register(41492, StringLookupF.lookup(""));
        TAG_41493 = NameTable.of(CodecException2.decode("")).register(41493, StringLookupF.lookup(""));
        TAG_41495 = NameTable.of(CodecException2.decode("")).register(41495, StringLookupF.lookup(""));
        TAG_41728 = NameTable.of(CodecException2.decode("")).register(41728, StringLookupF.lookup(""));
        TAG_41729 = NameTable.of(CodecException2.decode("")).register(41729, StringLookupF.lookup(""));
        TAG_41730 = NameTable.of(CodecException2.decode("")).register(41730, StringLookupF.lookup(""));
        TAG_41985 = NameTable.of(CodecException2.decode("")).register(41985, StringLookupF.lookup(""));
        TAG_41986 = NameTable.of(CodecException2.decode("")).register(41986, StringLookupF.lookup(""));
        TAG_41987 = NameTable.of(CodecException2.decode("")).register(41987, StringLookupF.lookup(""));
        TAG_41988 = NameTable.of(CodecException2.decode("")).register(41988, StringLookupF.lookup(""));
        TAG_41989 = NameTable.of(CodecException2.decode("")).register(41989, StringLookupF.lookup(""));
        TAG_41990 = NameTable.of(CodecException2.decode("")).register(41990, StringLookupF.lookup(""));
        TAG_41991 = NameTable.of(CodecException2.decode("")).register(41991, StringLookupF.lookup(""));
        TAG_41992 = NameTable.of(CodecException2.decode("")).register(41992, StringLookupF.lookup(""));
        TAG_41993 = NameTable.of(CodecException2.decode("")).register(41993, StringLookupF.lookup(""));
        TAG_41994 = NameTable.of(CodecException2.decode("")).register(41994, StringLookupF.lookup(""));
        TAG_41995 = NameTable.of(CodecException2.decode("")).register(41995, StringLookupF.lookup(""));
        TAG_41996 = NameTable.of(CodecException2.decode("")).register(41996, StringLookupF.lookup(""));
        TAG_42016 = NameTable.of(CodecException2.decode("")).register(42016, StringLookupF.lookup(""));
        TAG_50255 = NameTable.of(CodecException2.decode("")).register(50255, StringLookupF.lookup(""));
        // From here on the statements are not in ascending tag order. 61441 is registered before
        // 50341; 50780 and 50778–50779 sit among 50718–50721; 50740–50741 come before 50739; 42240
        // follows 50834; 50397 sits among the 5093x tags; and 50793 sits among the 5097x tags.
        // Only textual order decides when each register call runs, so moving a statement changes
        // its place in that sequence.
        TAG_61441 = NameTable.of(CodecException2.decode("")).register(61441, StringLookupF.lookup(""));
        TAG_50341 = NameTable.of(CodecException2.decode("")).register(50341, StringLookupF.lookup(""));
        TAG_50706 = NameTable.of(CodecException2.decode("")).register(50706, StringLookupF.lookup(""));
        TAG_50707 = NameTable.of(CodecException2.decode("")).register(50707, StringLookupF.lookup(""));
        TAG_50708 = NameTable.of(CodecException2.decode("")).register(50708, StringLookupF.lookup(""));
        TAG_50709 = NameTable.of(CodecException2.decode("")).register(50709, StringLookupF.lookup(""));
        TAG_50710 = NameTable.of(CodecException2.decode("")).register(50710, StringLookupF.lookup(""));
        TAG_50711 = NameTable.of(CodecException2.decode("")).register(50711, StringLookupF.lookup(""));
        TAG_50712 = NameTable.of(CodecException2.decode("")).register(50712, StringLookupF.lookup(""));
        TAG_50713 = NameTable.of(CodecException2.decode("")).register(50713, StringLookupF.lookup(""));
        TAG_50714 = NameTable.of(CodecException2.decode("")).register(50714, StringLookupF.lookup(""));
        TAG_50715 = NameTable.of(CodecException2.decode("")).register(50715, StringLookupF.lookup(""));
        TAG_50716 = NameTable.of(CodecException2.decode("")).register(50716, StringLookupF.lookup(""));
        TAG_50717 = NameTable.of(CodecException2.decode("")).register(50717, StringLookupF.lookup(""));
        TAG_50718 = NameTable.of(CodecException2.decode("")).register(50718, StringLookupF.lookup(""));
        // 50780 is registered between 50718 and 50719, ahead of 50778 and 50779.
        TAG_50780 = NameTable.of(CodecException2.decode("")).register(50780, StringLookupF.lookup(""));
        TAG_50719 = NameTable.of(CodecException2.decode("")).register(50719, StringLookupF.lookup(""));
        TAG_50720 = NameTable.of(CodecException2.decode("")).register(50720, StringLookupF.lookup(""));
        // 50778 and 50779 are registered after 50720 and before 50721. Their getters below both
        // convert the int they read through ValueType.fromCode.
        TAG_50778 = NameTable.of(CodecException2.decode("")).register(50778, StringLookupF.lookup(""));
        TAG_50779 = NameTable.of(CodecException2.decode("")).register(50779, StringLookupF.lookup(""));
        TAG_50721 = NameTable.of(CodecException2.decode("")).register(50721, StringLookupF.lookup(""));
        TAG_50722 = NameTable.of(CodecException2.decode("")).register(50722, StringLookupF.lookup(""));
        TAG_50723 = NameTable.of(CodecException2.decode("")).register(50723, StringLookupF.lookup(""));
        TAG_50724 = NameTable.of(CodecException2.decode("")).register(50724, StringLookupF.lookup(""));
        TAG_50725 = NameTable.of(CodecException2.decode("")).register(50725, StringLookupF.lookup(""));
        TAG_50726 = NameTable.of(CodecException2.decode("")).register(50726, StringLookupF.lookup(""));
        TAG_50727 = NameTable.of(CodecException2.decode("")).register(50727, StringLookupF.lookup(""));
        TAG_50728 = NameTable.of(CodecException2.decode("")).register(50728, StringLookupF.lookup(""));
        TAG_50729 = NameTable.of(CodecException2.decode("")).register(50729, StringLookupF.lookup(""));
        TAG_50730 = NameTable.of(CodecException2.decode("")).register(50730, StringLookupF.lookup(""));
        TAG_50731 = NameTable.of(CodecException2.decode("")).register(50731, StringLookupF.lookup(""));
        TAG_50732 = NameTable.of(CodecException2.decode("")).register(50732, StringLookupF.lookup(""));
        TAG_50733 = NameTable.of(CodecException2.decode("")).register(50733, StringLookupF.lookup(""));
        TAG_50734 = NameTable.of(CodecException2.decode("")).register(50734, StringLookupF.lookup(""));
        TAG_50735 = NameTable.of(CodecException2.decode("")).register(50735, StringLookupF.lookup(""));
        TAG_50736 = NameTable.of(CodecException2.decode("")).register(50736, StringLookupF.lookup(""));
        TAG_50737 = NameTable.of(CodecException2.decode("")).register(50737, StringLookupF.lookup(""));
        TAG_50738 = NameTable.of(CodecException2.decode("")).register(50738, StringLookupF.lookup(""));
        // 50740 and 50741 are registered before 50739, which follows on the next lines.
        TAG_50740 = NameTable.of(CodecException2.decode("")).register(50740, StringLookupF.lookup(""));
        TAG_50741 = NameTable.of(CodecException2.decode("")).register(50741, StringLookupF.lookup(""));
        TAG_50739 = NameTable.of(CodecException2.decode("")).register(50739, StringLookupF.lookup(""));
        TAG_50781 = NameTable.of(CodecException2.decode("")).register(50781, StringLookupF.lookup(""));
        TAG_50827 = NameTable.of(CodecException2.decode("")).register(50827, StringLookupF.lookup(""));
        TAG_50828 = NameTable.of(CodecException2.decode("")).register(50828, StringLookupF.lookup(""));
        TAG_50829 = NameTable.of(CodecException2.decode("")).register(50829, StringLookupF.lookup(""));
        TAG_50830 = NameTable.of(CodecException2.decode("")).register(50830, StringLookupF.lookup(""));
        TAG_50831 = NameTable.of(CodecException2.decode("")).register(50831, StringLookupF.lookup(""));
        TAG_50832 = NameTable.of(CodecException2.decode("")).register(50832, StringLookupF.lookup(""));
        TAG_50833 = NameTable.of(CodecException2.decode("")).register(50833, StringLookupF.lookup(""));
        TAG_50834 = NameTable.of(CodecException2.decode("")).register(50834, StringLookupF.lookup(""));
        // 42240 is registered here, after the 5083x tags, not next to 42016.
        TAG_42240 = NameTable.of(CodecException2.decode("")).register(42240, StringLookupF.lookup(""));
        // This second register call for 50341 runs after TAG_50341's statement and after 42240.
        // Its result goes to a different field, so both descriptors stay reachable.
        TAG_50341_ALIAS = NameTable.of(CodecException2.decode("")).register(50341, StringLookupF.lookup(""));
        TAG_50648 = NameTable.of(CodecException2.decode("")).register(50648, StringLookupF.lookup(""));
        TAG_50752 = NameTable.of(CodecException2.decode("")).register(50752, StringLookupF.lookup(""));
        TAG_50879 = NameTable.of(CodecException2.decode("")).register(50879, StringLookupF.lookup(""));
        TAG_50931 = NameTable.of(CodecException2.decode("")).register(50931, StringLookupF.lookup(""));
        TAG_50932 = NameTable.of(CodecException2.decode("")).register(50932, StringLookupF.lookup(""));
        TAG_50933 = NameTable.of(CodecException2.decode("")).register(50933, StringLookupF.lookup(""));
        TAG_50934 = NameTable.of(CodecException2.decode("")).register(50934, StringLookupF.lookup(""));
        TAG_50935 = NameTable.of(CodecException2.decode("")).register(50935, StringLookupF.lookup(""));
        TAG_50936 = NameTable.of(CodecException2.decode("")).register(50936, StringLookupF.lookup(""));
        // 50397 is registered between 50936 and 50938.
        TAG_50397 = NameTable.of(CodecException2.decode("")).register(50397, StringLookupF.lookup(""));
        TAG_50938 = NameTable.of(CodecException2.decode("")).register(50938, StringLookupF.lookup(""));
        TAG_50939 = NameTable.of(CodecException2.decode("")).register(50939, StringLookupF.lookup(""));
        TAG_50940 = NameTable.of(CodecException2.decode("")).register(50940, StringLookupF.lookup(""));
        TAG_50941 = NameTable.of(CodecException2.decode("")).register(50941, StringLookupF.lookup(""));
        TAG_50942 = NameTable.of(CodecException2.decode("")).register(50942, StringLookupF.lookup(""));
        TAG_50964 = NameTable.of(CodecException2.decode("")).register(50964, StringLookupF.lookup(""));
        TAG_50965 = NameTable.of(CodecException2.decode("")).register(50965, StringLookupF.lookup(""));
        TAG_50966 = NameTable.of(CodecException2.decode("")).register(50966, StringLookupF.lookup(""));
        TAG_50967 = NameTable.of(CodecException2.decode("")).register(50967, StringLookupF.lookup(""));
        TAG_50968 = NameTable.of(CodecException2.decode("")).register(50968, StringLookupF.lookup(""));
        TAG_50969 = NameTable.of(CodecException2.decode("")).register(50969, StringLookupF.lookup(""));
        TAG_50970 = NameTable.of(CodecException2.decode("")).register(50970, StringLookupF.lookup(""));
        TAG_50971 = NameTable.of(CodecException2.decode("")).register(50971, StringLookupF.lookup(""));
        TAG_50972 = NameTable.of(CodecException2.decode("")).register(50972, StringLookupF.lookup(""));
        // 50793 is registered between 50972 and 50974.
        TAG_50793 = NameTable.of(CodecException2.decode("")).register(50793, StringLookupF.lookup(""));
        TAG_50974 = NameTable.of(CodecException2.decode("")).register(50974, StringLookupF.lookup(""));
        TAG_50975 = NameTable.of(CodecException2.decode("")).register(50975, StringLookupF.lookup(""));
        TAG_50981 = NameTable.of(CodecException2.decode("")).register(50981, StringLookupF.lookup(""));
        // This is the last register call of class initialization. Once it returns, every blank
        // final above holds its descriptor, and instances can be built and read.
        TAG_50982 = NameTable.of(CodecException2.decode("")).register(50982, StringLookupF.lookup(""));
    }

    /**
     * The descriptor goes straight to getBytes, and its result is returned unchanged. Nothing here
     * consults hasTag41730 first, so whatever getBytes yields for a missing tag reaches the caller
     * as is.
     */
    public byte[] getTag41730Bytes() {
        return getBytes(TAG_41730);
    }

    /**
     * This method only tests presence and reads no value. Calling it before getTag34016String is
     * how a caller can tell an absent tag apart from whatever getString returns in that case.
     */
    public boolean hasTag34016() {
        return has(TAG_34016);
    }

    public boolean hasTag324() {
        return has(TAG_324);
    }

    /**
     * The descriptor is passed to getString and the result is returned unchanged. The matching
     * presence test is hasTag50931.
     */
    public String getTag50931String() {
        return getString(TAG_50931);
    }

    /**
     * The array reader is used here, so one call yields every int stored under the tag. Tags whose
     * getter returns a single int use getInt instead.
     */
    public int[] getTag50712Ints() {
        return getInts(TAG_50712);
    }

    public boolean hasTag37382() {
        return has(TAG_37382);
    }

    public boolean hasTag50968() {
        return has(TAG_50968);
    }

    public boolean hasTag328() {
        return has(TAG_328);
    }

    /**
     * getValues is the multi-entry counterpart of getValue and returns a StringUtil array for this
     * tag.
     */
    public StringUtil[] getTag50715Values() {
        return getValues(TAG_50715);
    }

    public boolean hasTag50982() {
        return has(TAG_50982);
    }

    public int[] getTag50974Ints() {
        return getInts(TAG_50974);
    }

    /**
     * Creating an instance first triggers the static registrations above if the class is not yet
     * initialized. This constructor then passes BaseProfile a NameTable built from a
     * StringLookupF.lookup result. Every has and get call below reads through the state that
     * BaseProfile sets up from this argument.
     */
    public TiffTags() {
        super(NameTable.of(StringLookupF.lookup("")));
    }

    public boolean hasTag34022() {
        return has(TAG_34022);
    }

    public boolean hasTag37386() {
        return has(TAG_37386);
    }

    /**
     * The return type is a primitive int, so it cannot be null to signal a missing tag. Pair this
     * getter with hasTag264 when the tag may be absent.
     */
    public int getTag264Int() {
        return getInt(TAG_264);
    }

    public boolean hasTag50940() {
        return has(TAG_50940);
    }

    public StringUtil getTag50737Value() {
        return getValue(TAG_50737);
    }

    /**
     * This getter reads through getFloats. The same float reader also serves 50938, 50940 and
     * 50982, while the other numeric arrays go through getInts or getDoubles.
     */
    public float[] getTag50939Floats() {
        return getFloats(TAG_50939);
    }

    public boolean hasTag50931() {
        return has(TAG_50931);
    }

    /**
     * This getter returns a single primitive int, while hasTag290 answers whether the tag is
     * present. The getter does not call that test itself.
     */
    public int getTag290Int() {
        return getInt(TAG_290);
    }

    public boolean hasTag50735() {
        return has(TAG_50735);
    }

    public int[] getTag50933Ints() {
        return getInts(TAG_50933);
    }

    public boolean hasTag34675() {
        return has(TAG_34675);
    }

    public boolean hasTag291() {
        return has(TAG_291);
    }

    /**
     * This getter reads the tag as an int array. hasTag520 tests presence separately.
     */
    public int[] getTag520Ints() {
        return getInts(TAG_520);
    }

    public String getTag337String() {
        return getString(TAG_337);
    }

    public boolean hasTag266() {
        return has(TAG_266);
    }

    public boolean hasTag50721() {
        return has(TAG_50721);
    }

    /**
     * This getter returns the int array from getInts unchanged, with no length or range check
     * here.
     */
    public int[] getTag288Ints() {
        return getInts(TAG_288);
    }

    public StringUtil getTag50730Value() {
        return getValue(TAG_50730);
    }

    public String getTag50966String() {
        return getString(TAG_50966);
    }

    public StringUtil[] getTag50718Values() {
        return getValues(TAG_50718);
    }

    public StringUtil getTag41988Value() {
        return getValue(TAG_41988);
    }

    public StringUtil getTag37377Value() {
        return getValue(TAG_37377);
    }

    public boolean hasTag41994() {
        return has(TAG_41994);
    }

    public boolean hasTag50828() {
        return has(TAG_50828);
    }

    public String getTag34016String() {
        return getString(TAG_34016);
    }

    public boolean hasTag41992() {
        return has(TAG_41992);
    }

    public boolean hasTag34850() {
        return has(TAG_34850);
    }

    public boolean hasTag37510() {
        return has(TAG_37510);
    }

    public byte[] getTag50710Bytes() {
        return getBytes(TAG_50710);
    }

    /**
     * This getter passes the descriptor to getBytes and does not check presence. hasTag37398 is
     * the separate test.
     */
    public byte[] getTag37398Bytes() {
        return getBytes(TAG_37398);
    }

    public boolean hasTag301() {
        return has(TAG_301);
    }

    public boolean hasTag50827() {
        return has(TAG_50827);
    }

    public int[] getTag50830Ints() {
        return getInts(TAG_50830);
    }

    public StringUtil getTag50739Value() {
        return getValue(TAG_50739);
    }

    public boolean hasTag700() {
        return has(TAG_700);
    }

    public boolean hasTag34030() {
        return has(TAG_34030);
    }

    public boolean hasTag344() {
        return has(TAG_344);
    }

    public boolean hasTag342() {
        return has(TAG_342);
    }

    public boolean hasTag50709() {
        return has(TAG_50709);
    }

    /**
     * The getter reads one int with getInt and maps it through ProcessingMode.fromCode. What comes
     * back for an absent tag, or for a code with no match, depends on those two calls, so check
     * hasTag41986 first if that matters.
     */
    public ProcessingMode getTag41986ProcessingMode() {
        return ProcessingMode.fromCode(getInt(TAG_41986));
    }

    public String getTag36868String() {
        return getString(TAG_36868);
    }

    public byte[] getTag37388Bytes() {
        return getBytes(TAG_37388);
    }

    public boolean hasTag34027() {
        return has(TAG_34027);
    }

    public byte[] getTag36864Bytes() {
        return getBytes(TAG_36864);
    }

    public boolean hasTag50779() {
        return has(TAG_50779);
    }

    public boolean hasTag37395() {
        return has(TAG_37395);
    }

    public boolean hasTag50708() {
        return has(TAG_50708);
    }

    /**
     * The value comes back as one primitive int. hasTag346 tells a stored value apart from
     * whatever getInt returns for a missing tag.
     */
    public int getTag346Int() {
        return getInt(TAG_346);
    }

    public boolean hasTag50970() {
        return has(TAG_50970);
    }

    public boolean hasTag50936() {
        return has(TAG_50936);
    }

    public StringUtil getTag286Value() {
        return getValue(TAG_286);
    }

    public int[] getTag33421Ints() {
        return getInts(TAG_33421);
    }

    public boolean hasTag290() {
        return has(TAG_290);
    }

    public boolean hasTag34024() {
        return has(TAG_34024);
    }

    public boolean hasTag278() {
        return has(TAG_278);
    }

    public boolean hasTag34855() {
        return has(TAG_34855);
    }

    public boolean hasTag34737() {
        return has(TAG_34737);
    }

    /**
     * The int read here is mapped by TagKind.forCode, so the result is a TagKind. Tag 284 uses
     * TagType.fromCode instead. The return type, not the method name, decides what a caller
     * receives.
     */
    public TagKind getTag262TagType2() {
        return TagKind.forCode(getInt(TAG_262));
    }

    public String getTag50708String() {
        return getString(TAG_50708);
    }

    public int[] getTag530Ints() {
        return getInts(TAG_530);
    }

    public boolean hasTag40961() {
        return has(TAG_40961);
    }

    public boolean hasTag337() {
        return has(TAG_337);
    }

    public boolean hasTag272() {
        return has(TAG_272);
    }

    public boolean hasTag334() {
        return has(TAG_334);
    }

    public int[] getTag280Ints() {
        return getInts(TAG_280);
    }

    public boolean hasTag50732() {
        return has(TAG_50732);
    }

    public boolean hasTag50932() {
        return has(TAG_50932);
    }

    /**
     * The getter reads the tag as one int and converts it with CellType.fromCode. Presence is not
     * checked first; hasTag50970 serves that.
     */
    public CellType getTag50970CellType() {
        return CellType.fromCode(getInt(TAG_50970));
    }

    public boolean hasTag265() {
        return has(TAG_265);
    }

    public int getTag37385Int() {
        return getInt(TAG_37385);
    }

    public boolean hasTag50714() {
        return has(TAG_50714);
    }

    /**
     * The tag is read as an int array, the same way getTag297Ints and getTag342Ints read theirs.
     */
    public int[] getTag301Ints() {
        return getInts(TAG_301);
    }

    public boolean hasTag315() {
        return has(TAG_315);
    }

    public byte[] getTag37510Bytes() {
        return getBytes(TAG_37510);
    }

    public boolean hasTag37521() {
        return has(TAG_37521);
    }

    /**
     * This getter reads TAG_50341, the first of the two descriptors registered for 50341, as
     * bytes. getTag50341AliasInt reads the other one, TAG_50341_ALIAS, as an int.
     */
    public byte[] getTag50341Bytes() {
        return getBytes(TAG_50341);
    }

    public int getTag345Int() {
        return getInt(TAG_345);
    }

    /**
     * TAG_37500 was registered with the StringLookupF-based table and a literal second argument.
     * Its value is read here as a single primitive int.
     */
    public int getTag37500Int() {
        return getInt(TAG_37500);
    }

    public int[] getTag34858Ints() {
        return getInts(TAG_34858);
    }

    public boolean hasTag50648() {
        return has(TAG_50648);
    }

    public int[] getTag289Ints() {
        return getInts(TAG_289);
    }

    public String getTag315String() {
        return getString(TAG_315);
    }

    public boolean hasTag41486() {
        return has(TAG_41486);
    }

    public int getTag514Int() {
        return getInt(TAG_514);
    }

    public int getTag37392Int() {
        return getInt(TAG_37392);
    }

    /**
     * The getter reads one int and turns it into an ElementKind through ElementKind.fromCode.
     * hasTag259 is the matching presence test.
     */
    public ElementKind getTag259ElementKind() {
        return ElementKind.fromCode(getInt(TAG_259));
    }

    public boolean hasTag258() {
        return has(TAG_258);
    }

    public boolean hasTag34859() {
        return has(TAG_34859);
    }

    /**
     * This getter reads the tag as a double array through getDoubles, the reader also used for
     * 33922, 34264, 34736 and 33550.
     */
    public double[] getTag33920Doubles() {
        return getDoubles(TAG_33920);
    }

    public StringUtil getTag37391Value() {
        return getValue(TAG_37391);
    }

    public boolean hasTag263() {
        return has(TAG_263);
    }

    public StringUtil[] getTag50716Values() {
        return getValues(TAG_50716);
    }

    public boolean hasTag33922() {
        return has(TAG_33922);
    }

    public boolean hasTag50722() {
        return has(TAG_50722);
    }

    public boolean hasTag50255() {
        return has(TAG_50255);
    }

    /**
     * The value is a primitive int, so a missing tag cannot show up as null. Use hasTag351 to tell
     * absence apart.
     */
    public int getTag351Int() {
        return getInt(TAG_351);
    }

    public int getTag50648Int() {
        return getInt(TAG_50648);
    }

    public String getTag37520String() {
        return getString(TAG_37520);
    }

    public boolean hasTag41988() {
        return has(TAG_41988);
    }

    /**
     * This getter reads TAG_50341_ALIAS, not TAG_50341, and it reads it as a single int where
     * getTag50341Bytes reads bytes. The two fields come from separate register calls.
     */
    public int getTag50341AliasInt() {
        return getInt(TAG_50341_ALIAS);
    }

    public boolean hasTag50740() {
        return has(TAG_50740);
    }

    public String getTag50942String() {
        return getString(TAG_50942);
    }

    public boolean hasTag50726() {
        return has(TAG_50726);
    }

    public StringUtil[] getTag50965Values() {
        return getValues(TAG_50965);
    }

    public int[] getTag297Ints() {
        return getInts(TAG_297);
    }

    public boolean hasTag37398() {
        return has(TAG_37398);
    }

    public String getTag50968String() {
        return getString(TAG_50968);
    }

    public int[] getTag342Ints() {
        return getInts(TAG_342);
    }

    /**
     * TagValue.valueOf is called with an int here. It is therefore the type's own int factory, not
     * a name lookup by string.
     */
    public TagValue getTag40961TagValue() {
        return TagValue.valueOf(getInt(TAG_40961));
    }

    public boolean hasTag37396() {
        return has(TAG_37396);
    }

    public StringUtil[] getTag50736Values() {
        return getValues(TAG_50736);
    }

    public boolean hasTag50712() {
        return has(TAG_50712);
    }

    public boolean hasTag36864() {
        return has(TAG_36864);
    }

    public String getTag50932String() {
        return getString(TAG_50932);
    }

    public boolean hasTag50718() {
        return has(TAG_50718);
    }

    public byte[] getTag50831Bytes() {
        return getBytes(TAG_50831);
    }

    public int getTag513Int() {
        return getInt(TAG_513);
    }

    public byte[] getTag50969Bytes() {
        return getBytes(TAG_50969);
    }

    public int[] getTag50397Ints() {
        return getInts(TAG_50397);
    }

    public boolean hasTag319() {
        return has(TAG_319);
    }

    /**
     * The getter converts through ValueType.fromCode, the same conversion that
     * getTag50778LegacyPlaceholder2 applies to tag 50778. Both tags therefore yield the same
     * result type.
     */
    public ValueType getTag50779ValueType() {
        return ValueType.fromCode(getInt(TAG_50779));
    }

    public int getTag34026Int() {
        return getInt(TAG_34026);
    }

    public String getTag37521String() {
        return getString(TAG_37521);
    }

    public boolean hasTag34852() {
        return has(TAG_34852);
    }

    public boolean hasTag338() {
        return has(TAG_338);
    }

    public byte[] getTag33422Bytes() {
        return getBytes(TAG_33422);
    }

    public StringUtil[] getTag50722Values() {
        return getValues(TAG_50722);
    }

    public int getTag328Int() {
        return getInt(TAG_328);
    }

    public boolean hasTag50934() {
        return has(TAG_50934);
    }

    public int getTag41729Int() {
        return getInt(TAG_41729);
    }

    public int getTag34665Int() {
        return getInt(TAG_34665);
    }

    /**
     * Tag 338 is read through the byte reader. hasTag338 is its presence test.
     */
    public byte[] getTag338Bytes() {
        return getBytes(TAG_338);
    }

    public boolean hasTag37724() {
        return has(TAG_37724);
    }

    public int[] getTag325Ints() {
        return getInts(TAG_325);
    }

    public boolean hasTag520() {
        return has(TAG_520);
    }

    public boolean hasTag34023() {
        return has(TAG_34023);
    }

    public int getTag34025Int() {
        return getInt(TAG_34025);
    }

    /**
     * The int read by getInt is passed to NamedValueType.of. The factory here is named of, not
     * fromCode or forCode.
     */
    public NamedValueType getTag41728NamedValueType() {
        return NamedValueType.of(getInt(TAG_41728));
    }

    public boolean hasTag41488() {
        return has(TAG_41488);
    }

    public boolean hasTag37390() {
        return has(TAG_37390);
    }

    public StringUtil getTag283Value() {
        return getValue(TAG_283);
    }

    public String getTag33723String() {
        return getString(TAG_33723);
    }

    public StringUtil[] getTag37387Values() {
        return getValues(TAG_37387);
    }

    public boolean hasTag34017() {
        return has(TAG_34017);
    }

    public int getTag266Int() {
        return getInt(TAG_266);
    }

    public int getTag34024Int() {
        return getInt(TAG_34024);
    }

    /**
     * The int from getInt goes through KeyType.forCode, and the result is returned unchanged.
     * hasTag41994 is the presence test.
     */
    public KeyType getTag41994KeyType() {
        return KeyType.forCode(getInt(TAG_41994));
    }

    public boolean hasTag318() {
        return has(TAG_318);
    }

    public boolean hasTag351() {
        return has(TAG_351);
    }

    public boolean hasTag37500() {
        return has(TAG_37500);
    }

    public boolean hasTag34853() {
        return has(TAG_34853);
    }

    /**
     * TAG_32781 is the first descriptor registered with the swapped argument order. Reading it
     * still goes through the same getString reader as the other string tags.
     */
    public String getTag32781String() {
        return getString(TAG_32781);
    }

    public boolean hasTag50752() {
        return has(TAG_50752);
    }

    /**
     * This getter maps one int through TypeCode3.fromCode. TypeCode3 is a different type from the
     * TypeCode that getTag255TypeCode returns.
     */
    public TypeCode3 getTag37383TypeCode3() {
        return TypeCode3.fromCode(getInt(TAG_37383));
    }

    /**
     * TAG_61441 is registered out of numeric order, after 50255. The presence test works the same
     * as for any other tag.
     */
    public boolean hasTag61441() {
        return has(TAG_61441);
    }

    public boolean hasTag42240() {
        return has(TAG_42240);
    }

    public int getTag41989Int() {
        return getInt(TAG_41989);
    }

    public boolean hasTag50971() {
        return has(TAG_50971);
    }

    public boolean hasTag41985() {
        return has(TAG_41985);
    }

    public StringUtil getTag33437Value() {
        return getValue(TAG_33437);
    }

    /**
     * TAG_255 is one of the two descriptors set by a field initializer rather than by the static
     * block. Its int is mapped here by TypeCode.fromCode.
     */
    public TypeCode getTag255TypeCode() {
        return TypeCode.fromCode(getInt(TAG_255));
    }

    public boolean hasTag34020() {
        return has(TAG_34020);
    }

    public StringUtil getTag50732Value() {
        return getValue(TAG_50732);
    }

    public int getTag278Int() {
        return getInt(TAG_278);
    }

    public boolean hasTag345() {
        return has(TAG_345);
    }

    public boolean hasTag50706() {
        return has(TAG_50706);
    }

    public int getTag279Int() {
        return getInt(TAG_279);
    }

    public StringUtil getTag37122Value() {
        return getValue(TAG_37122);
    }

    public int[] getTag339Ints() {
        return getInts(TAG_339);
    }

    public int[] getTag50981Ints() {
        return getInts(TAG_50981);
    }

    public int getTag512Int() {
        return getInt(TAG_512);
    }

    public StringUtil getTag50738Value() {
        return getValue(TAG_50738);
    }

    public boolean hasTag34377() {
        return has(TAG_34377);
    }

    public boolean hasTag281() {
        return has(TAG_281);
    }

    public boolean hasTag50967() {
        return has(TAG_50967);
    }

    public boolean hasTag50935() {
        return has(TAG_50935);
    }

    public boolean hasTag33432() {
        return has(TAG_33432);
    }

    public int getTag41996Int() {
        return getInt(TAG_41996);
    }

    public String getTag37522String() {
        return getString(TAG_37522);
    }

    public StringUtil[] getTag50728Values() {
        return getValues(TAG_50728);
    }

    public boolean hasTag316() {
        return has(TAG_316);
    }

    public byte[] getTag37724Bytes() {
        return getBytes(TAG_37724);
    }

    public boolean hasTag327() {
        return has(TAG_327);
    }

    public int[] getTag50829Ints() {
        return getInts(TAG_50829);
    }

    /**
     * This getter returns a single primitive int. hasTag273 must be checked separately when
     * absence has to be told apart from a read value.
     */
    public int getTag273Int() {
        return getInt(TAG_273);
    }

    public boolean hasTag292() {
        return has(TAG_292);
    }

    public boolean hasTag50879() {
        return has(TAG_50879);
    }

    public boolean hasTag41993() {
        return has(TAG_41993);
    }

    public float[] getTag50938Floats() {
        return getFloats(TAG_50938);
    }

    public boolean hasTag34858() {
        return has(TAG_34858);
    }

    public String getTag34029String() {
        return getString(TAG_34029);
    }

    public boolean hasTag273() {
        return has(TAG_273);
    }

    public boolean hasTag529() {
        return has(TAG_529);
    }

    public boolean hasTag262() {
        return has(TAG_262);
    }

    public int getTag34857Int() {
        return getInt(TAG_34857);
    }

    public StringUtil getTag37381Value() {
        return getValue(TAG_37381);
    }

    public byte[] getTag50740Bytes() {
        return getBytes(TAG_50740);
    }

    public StringUtil[] getTag319Values() {
        return getValues(TAG_319);
    }

    public StringUtil getTag37386Value() {
        return getValue(TAG_37386);
    }

    public int getTag34023Int() {
        return getInt(TAG_34023);
    }

    public StringUtil getTag41483Value() {
        return getValue(TAG_41483);
    }

    public double[] getTag33922Doubles() {
        return getDoubles(TAG_33922);
    }

    public boolean hasTag277() {
        return has(TAG_277);
    }

    /**
     * The bytes of tag 61441 come back unchanged from getBytes, and presence is not checked first.
     */
    public byte[] getTag61441Bytes() {
        return getBytes(TAG_61441);
    }

    public String getTag33423String() {
        return getString(TAG_33423);
    }

    public boolean hasTag34736() {
        return has(TAG_34736);
    }

    public boolean hasTag34019() {
        return has(TAG_34019);
    }

    public boolean hasTag50941() {
        return has(TAG_50941);
    }

    public boolean hasTag288() {
        return has(TAG_288);
    }

    public StringUtil[] getTag529Values() {
        return getValues(TAG_529);
    }

    public StringUtil[] getTag318Values() {
        return getValues(TAG_318);
    }

    public byte[] getTag50781Bytes() {
        return getBytes(TAG_50781);
    }

    public StringUtil getTag37379Value() {
        return getValue(TAG_37379);
    }

    public int[] getTag324Ints() {
        return getInts(TAG_324);
    }

    public int[] getTag258Ints() {
        return getInts(TAG_258);
    }

    public boolean hasTag40960() {
        return has(TAG_40960);
    }

    public boolean hasTag37385() {
        return has(TAG_37385);
    }

    public boolean hasTag33421() {
        return has(TAG_33421);
    }

    public boolean hasTag36868() {
        return has(TAG_36868);
    }

    public boolean hasTag50739() {
        return has(TAG_50739);
    }

    public byte[] getTag343Bytes() {
        return getBytes(TAG_343);
    }

    /**
     * The getter reads one int and converts it with LegacyPlaceholder.fromCode. Tag 50778 does not
     * use this type; its getter converts through ValueType.
     */
    public LegacyPlaceholder getTag296LegacyPlaceholder() {
        return LegacyPlaceholder.fromCode(getInt(TAG_296));
    }

    /**
     * This getter returns one primitive int for tag 256, the first number registered in the static
     * block.
     */
    public int getTag256Int() {
        return getInt(TAG_256);
    }

    public boolean hasTag50780() {
        return has(TAG_50780);
    }

    public boolean hasTag339() {
        return has(TAG_339);
    }

    public boolean hasTag50975() {
        return has(TAG_50975);
    }

    public String getTag37394String() {
        return getString(TAG_37394);
    }

    public int getTag42240Int() {
        return getInt(TAG_42240);
    }

    public boolean hasTag41730() {
        return has(TAG_41730);
    }

    public int getTag263Int() {
        return getInt(TAG_263);
    }

    public StringUtil getTag41493Value() {
        return getValue(TAG_41493);
    }

    public boolean hasTag37391() {
        return has(TAG_37391);
    }

    public double[] getTag34736Doubles() {
        return getDoubles(TAG_34736);
    }

    /**
     * The getter reads one int and maps it through Span2.fromCode. The mapping is not guarded by
     * hasTag41993.
     */
    public Span2 getTag41993Span2() {
        return Span2.fromCode(getInt(TAG_41993));
    }

    public String getTag272String() {
        return getString(TAG_272);
    }

    public byte[] getTag50972Bytes() {
        return getBytes(TAG_50972);
    }

    public boolean hasTag256() {
        return has(TAG_256);
    }

    /**
     * The int read here goes through CodedValue.forCode, a forCode factory like the one used for
     * tags 262, 41992 and 41994.
     */
    public CodedValue getTag41987CodedValue() {
        return CodedValue.forCode(getInt(TAG_41987));
    }

    public int getTag332Int() {
        return getInt(TAG_332);
    }

    public boolean hasTag287() {
        return has(TAG_287);
    }

    public boolean hasTag50716() {
        return has(TAG_50716);
    }

    /**
     * Despite its name, this getter returns a ValueType built by ValueType.fromCode, the same
     * conversion getTag50779ValueType uses. It is not a LegacyPlaceholder.
     */
    public ValueType getTag50778LegacyPlaceholder2() {
        return ValueType.fromCode(getInt(TAG_50778));
    }

    public StringUtil[] getTag50719Values() {
        return getValues(TAG_50719);
    }

    public StringUtil[] getTag37397Values() {
        return getValues(TAG_37397);
    }

    public boolean hasTag37392() {
        return has(TAG_37392);
    }

    public int getTag322Int() {
        return getInt(TAG_322);
    }

    public int getTag41488Int() {
        return getInt(TAG_41488);
    }

    /**
     * This presence test covers TAG_50341. The descriptor from the second register call has its
     * own test, hasTag50341Alias.
     */
    public boolean hasTag50341() {
        return has(TAG_50341);
    }

    public boolean hasTag50974() {
        return has(TAG_50974);
    }

    public boolean hasTag50829() {
        return has(TAG_50829);
    }

    public boolean hasTag50741() {
        return has(TAG_50741);
    }

    public boolean hasTag50966() {
        return has(TAG_50966);
    }

    public boolean hasTag37121() {
        return has(TAG_37121);
    }

    public boolean hasTag50736() {
        return has(TAG_50736);
    }

    public boolean hasTag50711() {
        return has(TAG_50711);
    }

    /**
     * The string comes back unchanged from getString. hasTag306 is the presence test.
     */
    public String getTag306String() {
        return getString(TAG_306);
    }

    public int[] getTag50717Ints() {
        return getInts(TAG_50717);
    }

    public StringUtil getTag41486Value() {
        return getValue(TAG_41486);
    }

    public boolean hasTag37394() {
        return has(TAG_37394);
    }

    public int getTag292Int() {
        return getInt(TAG_292);
    }

    public boolean hasTag37388() {
        return has(TAG_37388);
    }

    public boolean hasTag37383() {
        return has(TAG_37383);
    }

    public StringUtil[] getTag50714Values() {
        return getValues(TAG_50714);
    }

    /**
     * This getter maps the int through TagType.fromCode. Tag 262's getter returns TagKind instead,
     * despite its name.
     */
    public TagType getTag284TagType() {
        return TagType.fromCode(getInt(TAG_284));
    }

    public boolean hasTag289() {
        return has(TAG_289);
    }

    public boolean hasTag346() {
        return has(TAG_346);
    }

    public boolean hasTag41987() {
        return has(TAG_41987);
    }

    public boolean hasTag274() {
        return has(TAG_274);
    }

    public StringUtil getTag37378Value() {
        return getValue(TAG_37378);
    }

    public boolean hasTag322() {
        return has(TAG_322);
    }

    public int[] getTag519Ints() {
        return getInts(TAG_519);
    }

    public boolean hasTag50832() {
        return has(TAG_50832);
    }

    public boolean hasTag532() {
        return has(TAG_532);
    }

    public boolean hasTag50729() {
        return has(TAG_50729);
    }

    public int[] getTag41492Ints() {
        return getInts(TAG_41492);
    }

    public boolean hasTag40963() {
        return has(TAG_40963);
    }

    public boolean hasTag34029() {
        return has(TAG_34029);
    }

    public int getTag334Int() {
        return getInt(TAG_334);
    }

    public boolean hasTag333() {
        return has(TAG_333);
    }

    public int getTag34028Int() {
        return getInt(TAG_34028);
    }

    public int getTag323Int() {
        return getInt(TAG_323);
    }

    public boolean hasTag270() {
        return has(TAG_270);
    }

    public boolean hasTag336() {
        return has(TAG_336);
    }

    public boolean hasTag33422() {
        return has(TAG_33422);
    }

    public String getTag50971String() {
        return getString(TAG_50971);
    }

    public boolean hasTag50831() {
        return has(TAG_50831);
    }

    public boolean hasTag285() {
        return has(TAG_285);
    }

    public int[] getTag50752Ints() {
        return getInts(TAG_50752);
    }

    public String getTag285String() {
        return getString(TAG_285);
    }

    public boolean hasTag305() {
        return has(TAG_305);
    }

    /**
     * The result is a ProfileKind built by ProfileKind.fromCode from the int read for tag 50941.
     * The method name does not match this type.
     */
    public ProfileKind getTag50941IfdMarker() {
        return ProfileKind.fromCode(getInt(TAG_50941));
    }

    public boolean hasTag37520() {
        return has(TAG_37520);
    }

    public boolean hasTag50707() {
        return has(TAG_50707);
    }

    public boolean hasTag518() {
        return has(TAG_518);
    }

    /**
     * TAG_50255 is registered out of numeric order, but it is read here like any other scalar: one
     * primitive int.
     */
    public int getTag50255Int() {
        return getInt(TAG_50255);
    }

    public boolean hasTag50738() {
        return has(TAG_50738);
    }

    public boolean hasTag37387() {
        return has(TAG_37387);
    }

    public String getTag40964String() {
        return getString(TAG_40964);
    }

    public boolean hasTag34857() {
        return has(TAG_34857);
    }

    public StringUtil getTag50734Value() {
        return getValue(TAG_50734);
    }

    public String getTag50827String() {
        return getString(TAG_50827);
    }

    public String getTag50967String() {
        return getString(TAG_50967);
    }

    public int getTag277Int() {
        return getInt(TAG_277);
    }

    public int[] getTag291Ints() {
        return getInts(TAG_291);
    }

    public byte[] getTag34856Bytes() {
        return getBytes(TAG_34856);
    }

    /**
     * TAG_700 was registered with a literal second argument instead of a lookup result. Its value
     * is read here as bytes.
     */
    public byte[] getTag700Bytes() {
        return getBytes(TAG_700);
    }

    public boolean hasTag50734() {
        return has(TAG_50734);
    }

    public boolean hasTag300() {
        return has(TAG_300);
    }

    public boolean hasTag257() {
        return has(TAG_257);
    }

    public int getTag34030Int() {
        return getInt(TAG_34030);
    }

    public int getTag293Int() {
        return getInt(TAG_293);
    }

    public String getTag42016String() {
        return getString(TAG_42016);
    }

    public int getTag34020Int() {
        return getInt(TAG_34020);
    }

    public boolean hasTag296() {
        return has(TAG_296);
    }

    public int[] getTag521Ints() {
        return getInts(TAG_521);
    }

    public StringUtil getTag37380Value() {
        return getValue(TAG_37380);
    }

    public String getTag316String() {
        return getString(TAG_316);
    }

    public boolean hasTag37389() {
        return has(TAG_37389);
    }

    public boolean hasTag50964() {
        return has(TAG_50964);
    }

    public boolean hasTag37122() {
        return has(TAG_37122);
    }

    public boolean hasTag34856() {
        return has(TAG_34856);
    }

    public boolean hasTag50728() {
        return has(TAG_50728);
    }

    public boolean hasTag33550() {
        return has(TAG_33550);
    }

    public boolean hasTag41991() {
        return has(TAG_41991);
    }

    public StringUtil[] getTag50964Values() {
        return getValues(TAG_50964);
    }

    public boolean hasTag50733() {
        return has(TAG_50733);
    }

    public boolean hasTag50938() {
        return has(TAG_50938);
    }

    public boolean hasTag50778() {
        return has(TAG_50778);
    }

    public boolean hasTag37380() {
        return has(TAG_37380);
    }

    public boolean hasTag306() {
        return has(TAG_306);
    }

    public byte[] getTag40960Bytes() {
        return getBytes(TAG_40960);
    }

    public boolean hasTag37397() {
        return has(TAG_37397);
    }

    public byte[] getTag50706Bytes() {
        return getBytes(TAG_50706);
    }

    public boolean hasTag521() {
        return has(TAG_521);
    }

    public int getTag317Int() {
        return getInt(TAG_317);
    }

    public boolean hasTag41493() {
        return has(TAG_41493);
    }

    public int[] getTag281Ints() {
        return getInts(TAG_281);
    }

    public boolean hasTag271() {
        return has(TAG_271);
    }

    public boolean hasTag34264() {
        return has(TAG_34264);
    }

    public boolean hasTag50710() {
        return has(TAG_50710);
    }

    public boolean hasTag37393() {
        return has(TAG_37393);
    }

    public int getTag515Int() {
        return getInt(TAG_515);
    }

    public boolean hasTag40965() {
        return has(TAG_40965);
    }

    public boolean hasTag33437() {
        return has(TAG_33437);
    }

    public boolean hasTag515() {
        return has(TAG_515);
    }

    public boolean hasTag34025() {
        return has(TAG_34025);
    }

    public boolean hasTag33920() {
        return has(TAG_33920);
    }

    public StringUtil[] getTag532Values() {
        return getValues(TAG_532);
    }

    public StringUtil getTag282Value() {
        return getValue(TAG_282);
    }

    public boolean hasTag40962() {
        return has(TAG_40962);
    }

    public int getTag34021Int() {
        return getInt(TAG_34021);
    }

    public int getTag50733Int() {
        return getInt(TAG_50733);
    }

    public byte[] getTag50793Bytes() {
        return getBytes(TAG_50793);
    }

    public boolean hasTag50719() {
        return has(TAG_50719);
    }

    public boolean hasTag40964() {
        return has(TAG_40964);
    }

    public boolean hasTag41995() {
        return has(TAG_41995);
    }

    public StringUtil getTag37390Value() {
        return getValue(TAG_37390);
    }

    public boolean hasTag37384() {
        return has(TAG_37384);
    }

    public boolean hasTag50720() {
        return has(TAG_50720);
    }

    public boolean hasTag50724() {
        return has(TAG_50724);
    }

    public boolean hasTag513() {
        return has(TAG_513);
    }

    public String getTag34737String() {
        return getString(TAG_34737);
    }

    public boolean hasTag282() {
        return has(TAG_282);
    }

    public StringUtil[] getTag50720Values() {
        return getValues(TAG_50720);
    }

    public boolean hasTag269() {
        return has(TAG_269);
    }

    public boolean hasTag325() {
        return has(TAG_325);
    }

    public String getTag50936String() {
        return getString(TAG_50936);
    }

    public String getTag33432String() {
        return getString(TAG_33432);
    }

    /**
     * The byte array comes back unchanged from getBytes. hasTag41995 checks presence.
     */
    public byte[] getTag41995Bytes() {
        return getBytes(TAG_41995);
    }

    public boolean hasTag37522() {
        return has(TAG_37522);
    }

    public String getTag271String() {
        return getString(TAG_271);
    }

    /**
     * This getter returns a single primitive int, so a missing tag cannot appear as null here.
     */
    public int getTag50711Int() {
        return getInt(TAG_50711);
    }

    public boolean hasTag264() {
        return has(TAG_264);
    }

    public boolean hasTag326() {
        return has(TAG_326);
    }

    public int getTag34855Int() {
        return getInt(TAG_34855);
    }

    public String getTag269String() {
        return getString(TAG_269);
    }

    public boolean hasTag50397() {
        return has(TAG_50397);
    }

    public int getTag34859Int() {
        return getInt(TAG_34859);
    }

    public boolean hasTag50972() {
        return has(TAG_50972);
    }

    public boolean hasTag50942() {
        return has(TAG_50942);
    }

    public boolean hasTag41728() {
        return has(TAG_41728);
    }

    public String getTag50709String() {
        return getString(TAG_50709);
    }

    public boolean hasTag317() {
        return has(TAG_317);
    }

    public int getTag40962Int() {
        return getInt(TAG_40962);
    }

    public boolean hasTag293() {
        return has(TAG_293);
    }

    public boolean hasTag284() {
        return has(TAG_284);
    }

    public int getTag34853Int() {
        return getInt(TAG_34853);
    }

    public boolean hasTag280() {
        return has(TAG_280);
    }

    public boolean hasTag50717() {
        return has(TAG_50717);
    }

    public int getTag34377Int() {
        return getInt(TAG_34377);
    }

    public boolean hasTag50725() {
        return has(TAG_50725);
    }

    public StringUtil[] getTag50727Values() {
        return getValues(TAG_50727);
    }

    public int getTag300Int() {
        return getInt(TAG_300);
    }

    public StringUtil getTag37382Value() {
        return getValue(TAG_37382);
    }

    public boolean hasTag517() {
        return has(TAG_517);
    }

    /**
     * This is the presence test for TAG_255, which its own field initializer sets before the
     * static block runs.
     */
    public boolean hasTag255() {
        return has(TAG_255);
    }

    public boolean hasTag519() {
        return has(TAG_519);
    }

    public boolean hasTag41986() {
        return has(TAG_41986);
    }

    public boolean hasTag37377() {
        return has(TAG_37377);
    }

    public boolean hasTag37399() {
        return has(TAG_37399);
    }

    public String getTag270String() {
        return getString(TAG_270);
    }

    public byte[] getTag37389Bytes() {
        return getBytes(TAG_37389);
    }

    public boolean hasTag514() {
        return has(TAG_514);
    }

    public float[] getTag50940Floats() {
        return getFloats(TAG_50940);
    }

    public String getTag34018String() {
        return getString(TAG_34018);
    }

    public boolean hasTag50727() {
        return has(TAG_50727);
    }

    public boolean hasTag297() {
        return has(TAG_297);
    }

    public int[] getTag518Ints() {
        return getInts(TAG_518);
    }

    public byte[] getTag50833Bytes() {
        return getBytes(TAG_50833);
    }

    public int getTag257Int() {
        return getInt(TAG_257);
    }

    public StringUtil getTag50780Value() {
        return getValue(TAG_50780);
    }

    public boolean hasTag283() {
        return has(TAG_283);
    }

    public byte[] getTag347Bytes() {
        return getBytes(TAG_347);
    }

    public boolean hasTag36867() {
        return has(TAG_36867);
    }

    public boolean hasTag50833() {
        return has(TAG_50833);
    }

    public int getTag37393Int() {
        return getInt(TAG_37393);
    }

    public StringUtil[] getTag50834Values() {
        return getValues(TAG_50834);
    }

    public String getTag34852String() {
        return getString(TAG_34852);
    }

    public boolean hasTag42016() {
        return has(TAG_42016);
    }

    public boolean hasTag332() {
        return has(TAG_332);
    }

    /**
     * The getter reads one int and maps it through RecordKind.fromCode. Tag 34850 uses the
     * separate RecordKind2 type.
     */
    public RecordKind getTag41991RecordKind() {
        return RecordKind.fromCode(getInt(TAG_41991));
    }

    public int[] getTag34735Ints() {
        return getInts(TAG_34735);
    }

    public boolean hasTag41487() {
        return has(TAG_41487);
    }

    /**
     * The value is returned as a primitive int. hasTag50879 is the way to detect absence.
     */
    public int getTag50879Int() {
        return getInt(TAG_50879);
    }

    public StringUtil[] getTag50832Values() {
        return getValues(TAG_50832);
    }

    public byte[] getTag50707Bytes() {
        return getBytes(TAG_50707);
    }

    public String getTag305String() {
        return getString(TAG_305);
    }

    public boolean hasTag50933() {
        return has(TAG_50933);
    }

    public boolean hasTag50834() {
        return has(TAG_50834);
    }

    public String getTag37395String() {
        return getString(TAG_37395);
    }

    public int getTag40965Int() {
        return getInt(TAG_40965);
    }

    public int getTag326Int() {
        return getInt(TAG_326);
    }

    public int[] getTag50713Ints() {
        return getInts(TAG_50713);
    }

    public boolean hasTag343() {
        return has(TAG_343);
    }

    public boolean hasTag512() {
        return has(TAG_512);
    }

    public boolean hasTag41989() {
        return has(TAG_41989);
    }

    /**
     * The int from getInt is converted by SegmentType.fromCode, with no presence check first.
     */
    public SegmentType getTag37384SegmentType() {
        return SegmentType.fromCode(getInt(TAG_37384));
    }

    public boolean hasTag32781() {
        return has(TAG_32781);
    }

    public int getTag40963Int() {
        return getInt(TAG_40963);
    }

    public float[] getTag50982Floats() {
        return getFloats(TAG_50982);
    }

    public boolean hasTag37379() {
        return has(TAG_37379);
    }

    public byte[] getTag336Bytes() {
        return getBytes(TAG_336);
    }

    public byte[] getTag50828Bytes() {
        return getBytes(TAG_50828);
    }

    public int[] getTag517Ints() {
        return getInts(TAG_517);
    }

    public boolean hasTag50737() {
        return has(TAG_50737);
    }

    public boolean hasTag37381() {
        return has(TAG_37381);
    }

    /**
     * This getter maps the int through RecordKind2.fromCode, not RecordKind, so its result type
     * differs from getTag41991RecordKind.
     */
    public RecordKind2 getTag34850RecordKind2() {
        return RecordKind2.fromCode(getInt(TAG_34850));
    }

    /**
     * The int read for tag 41992 goes through ModeType.forCode. Tag 41985 maps through
     * Mode3.valueOf instead.
     */
    public ModeType getTag41992ModeType() {
        return ModeType.forCode(getInt(TAG_41992));
    }

    public boolean hasTag50723() {
        return has(TAG_50723);
    }

    public boolean hasTag41990() {
        return has(TAG_41990);
    }

    public int getTag344Int() {
        return getInt(TAG_344);
    }

    public boolean hasTag279() {
        return has(TAG_279);
    }

    public double[] getTag34264Doubles() {
        return getDoubles(TAG_34264);
    }

    public int getTag265Int() {
        return getInt(TAG_265);
    }

    public boolean hasTag34018() {
        return has(TAG_34018);
    }

    public boolean hasTag50830() {
        return has(TAG_50830);
    }

    public boolean hasTag50781() {
        return has(TAG_50781);
    }

    public boolean hasTag41484() {
        return has(TAG_41484);
    }

    public int[] getTag330Ints() {
        return getInts(TAG_330);
    }

    public StringUtil[] getTag50726Values() {
        return getValues(TAG_50726);
    }

    public int getTag327Int() {
        return getInt(TAG_327);
    }

    /**
     * The getter reads one int and converts it with EmitterKind.fromCode. hasTag37399 is the
     * matching test.
     */
    public EmitterKind getTag37399EmitterKind() {
        return EmitterKind.fromCode(getInt(TAG_37399));
    }

    public boolean hasTag41483() {
        return has(TAG_41483);
    }

    /**
     * TAG_254 is the first descriptor registered, set by its own initializer. Its int is mapped
     * here by ColorKind.fromCode.
     */
    public ColorKind getTag254ColorKind() {
        return ColorKind.fromCode(getInt(TAG_254));
    }

    public StringUtil getTag287Value() {
        return getValue(TAG_287);
    }

    public boolean hasTag33723() {
        return has(TAG_33723);
    }

    public boolean hasTag50731() {
        return has(TAG_50731);
    }

    /**
     * This is the presence test for the descriptor from the second register call for 50341. It is
     * a separate query from hasTag50341.
     */
    public boolean hasTag50341Alias() {
        return has(TAG_50341_ALIAS);
    }

    public byte[] getTag34027Bytes() {
        return getBytes(TAG_34027);
    }

    public boolean hasTag33434() {
        return has(TAG_33434);
    }

    /**
     * This is the presence test for TAG_254, the descriptor set by a field initializer.
     */
    public boolean hasTag254() {
        return has(TAG_254);
    }

    public boolean hasTag34028() {
        return has(TAG_34028);
    }

    public int getTag34019Int() {
        return getInt(TAG_34019);
    }

    public boolean hasTag50969() {
        return has(TAG_50969);
    }

    public boolean hasTag34021() {
        return has(TAG_34021);
    }

    public boolean hasTag259() {
        return has(TAG_259);
    }

    public boolean hasTag531() {
        return has(TAG_531);
    }

    public byte[] getTag34675Bytes() {
        return getBytes(TAG_34675);
    }

    public StringUtil[] getTag50721Values() {
        return getValues(TAG_50721);
    }

    public boolean hasTag50715() {
        return has(TAG_50715);
    }

    public StringUtil[] getTag50725Values() {
        return getValues(TAG_50725);
    }

    public boolean hasTag50793() {
        return has(TAG_50793);
    }

    public String getTag333String() {
        return getString(TAG_333);
    }

    public boolean hasTag50713() {
        return has(TAG_50713);
    }

    public boolean hasTag34665() {
        return has(TAG_34665);
    }

    public String getTag34017String() {
        return getString(TAG_34017);
    }

    public boolean hasTag323() {
        return has(TAG_323);
    }

    public String getTag50735String() {
        return getString(TAG_50735);
    }

    public StringUtil getTag50731Value() {
        return getValue(TAG_50731);
    }

    public boolean hasTag347() {
        return has(TAG_347);
    }

    public int getTag50741Int() {
        return getInt(TAG_50741);
    }

    public StringUtil[] getTag50723Values() {
        return getValues(TAG_50723);
    }

    public boolean hasTag286() {
        return has(TAG_286);
    }

    public boolean hasTag530() {
        return has(TAG_530);
    }

    public String getTag50934String() {
        return getString(TAG_50934);
    }

    public boolean hasTag34026() {
        return has(TAG_34026);
    }

    public boolean hasTag330() {
        return has(TAG_330);
    }

    /**
     * Mode3.valueOf is called with an int, so it is Mode3's own int factory rather than a lookup
     * by name. The result type is Mode3.
     */
    public Mode3 getTag41985ModeCode() {
        return Mode3.valueOf(getInt(TAG_41985));
    }

    public boolean hasTag37378() {
        return has(TAG_37378);
    }

    public boolean hasTag34735() {
        return has(TAG_34735);
    }

    public StringUtil getTag41487Value() {
        return getValue(TAG_41487);
    }

    public boolean hasTag41492() {
        return has(TAG_41492);
    }

    public boolean hasTag33423() {
        return has(TAG_33423);
    }

    public boolean hasTag41495() {
        return has(TAG_41495);
    }

    public boolean hasTag41729() {
        return has(TAG_41729);
    }

    public StringUtil[] getTag50729Values() {
        return getValues(TAG_50729);
    }

    public int getTag531Int() {
        return getInt(TAG_531);
    }

    public int[] getTag37396Ints() {
        return getInts(TAG_37396);
    }

    public StringUtil getTag50935Value() {
        return getValue(TAG_50935);
    }

    /**
     * This getter returns a MarkerType built by MarkerType.of from the int read for tag 41495.
     */
    public MarkerType getTag41495MethodCode() {
        return MarkerType.of(getInt(TAG_41495));
    }

    public boolean hasTag50730() {
        return has(TAG_50730);
    }

    public StringUtil[] getTag50724Values() {
        return getValues(TAG_50724);
    }

    public byte[] getTag41484Bytes() {
        return getBytes(TAG_41484);
    }

    public String getTag36867String() {
        return getString(TAG_36867);
    }

    public boolean hasTag41996() {
        return has(TAG_41996);
    }

    /**
     * The int read for tag 274 is mapped by LayoutCode.fromCode. As with every converting getter
     * here, presence is not checked first.
     */
    public LayoutCode getTag274LayoutCode() {
        return LayoutCode.fromCode(getInt(TAG_274));
    }

    public boolean hasTag50965() {
        return has(TAG_50965);
    }

    /**
     * This getter returns one primitive int. hasTag50975 tells a stored value apart from whatever
     * getInt returns for a missing tag.
     */
    public int getTag50975Int() {
        return getInt(TAG_50975);
    }

    public boolean hasTag50981() {
        return has(TAG_50981);
    }

    public byte[] getTag37121Bytes() {
        return getBytes(TAG_37121);
    }

    /**
     * The tag is read as a double array through getDoubles. hasTag33550 is its presence test.
     */
    public double[] getTag33550Doubles() {
        return getDoubles(TAG_33550);
    }

    public int getTag41990Int() {
        return getInt(TAG_41990);
    }

    public StringUtil getTag33434Value() {
        return getValue(TAG_33434);
    }

    public byte[] getTag34022Bytes() {
        return getBytes(TAG_34022);
    }

    public boolean hasTag50939() {
        // This presence test pairs with getTag50939Floats, which reads the same descriptor without
        // checking it first.
        return has(TAG_50939);
    }
}
