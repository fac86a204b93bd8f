/*
 * Groups fixed integer values into nested classes named after Android resource kinds, and holds no
 * methods. Every field is public, static and not final, so a using class reads the field at run
 * time instead of getting the value copied in when it is compiled. The styleable class pairs small
 * int values, running from 0 to 66, with int arrays that its static initializer builds once, when
 * that class is initialized. Several arrays reuse values that attr holds: for example, attr X, Y,
 * a0 and b0 together make up the whole of styleable t. No call order is needed beyond Java's class
 * initialization, which runs before outside code can read any styleable field.
 */
package com.google.android.material;

/**
 * Only static nested classes live here, so no instance ever carries state. The implicit public
 * constructor still exists because none is declared, but an instance gives access to nothing that
 * the nested classes do not already expose statically.
 */
public final class R_2 {
    /**
     * Declares no members, so naming this class gives no value to read. Adding a field later would
     * not change any other nested class, because none of them refers to another.
     */
    public static final class anim {}

    /**
     * The twelve fields a through l ascend in declaration order, but not in steps of one: d is
     * 2130837516 and e is 2130837527, a jump of 11, and h (2130837530) to i (2130837532) skips one
     * value.
     */
    public static final class animator {
        /**
         * Because the field is static and not final, the compiler does not inline it. Assigning a
         * new value anywhere in the process changes what every later reader in that class loader
         * sees.
         */
        public static int a = 2130837513;
        public static int b = 2130837514;
        public static int c = 2130837515;
        public static int d = 2130837516;
        public static int e = 2130837527;
        public static int f = 2130837528;
        public static int g = 2130837529;
        public static int h = 2130837530;
        public static int i = 2130837532;
        public static int j = 2130837533;
        public static int k = 2130837534;
        public static int l = 2130837535;
    }

    /**
     * Values ascend when the fields are read as a to z, then A to Z, then a0 to h0. For example, z
     * is 2130968973, A is 2130969130, Z is 2130969586 and a0 is 2130969587. A search for a value
     * therefore follows that order, not the sort order of the Java names.
     */
    public static final class attr {
        public static int A = 2130969130;
        /**
         * This value, 2130969298, is also the third entry of styleable s2, which holds the six
         * consecutive values 2130969296 through 2130969301.
         */
        public static int B = 2130969298;
        public static int C = 2130969303;
        public static int D = 2130969304;
        public static int E = 2130969307;
        public static int F = 2130969317;
        public static int G = 2130969318;
        public static int H = 2130969325;
        public static int I = 2130969329;
        public static int J = 2130969330;
        public static int K = 2130969331;
        public static int L = 2130969358;
        public static int M = 2130969361;
        public static int N = 2130969362;
        public static int O = 2130969363;
        public static int P = 2130969367;
        public static int Q = 2130969368;
        public static int R = 2130969378;
        /**
         * The same value, 2130969395, sits at position 5 of styleable V2, counting from 0.
         */
        public static int S = 2130969395;
        /**
         * This value, 2130969467, also appears inside the long styleable C array, between
         * 2130969448 and 2130969469.
         */
        public static int T = 2130969467;
        /**
         * U, V and W equal styleable H4's three entries in the same order. H4 is a separate array
         * object, so reassigning these fields leaves H4 unchanged, and the reverse also holds.
         */
        public static int U = 2130969562;
        public static int V = 2130969563;
        public static int W = 2130969564;
        /**
         * X, Y, a0 and b0 match styleable t entry for entry, in the same order. The value
         * 2130969586 (attr Z), which lies between Y and a0, is not in t but does appear in
         * styleable p3.
         */
        public static int X = 2130969584;
        public static int Y = 2130969585;
        /**
         * Z's value, 2130969586, is also an entry of styleable p3.
         */
        public static int Z = 2130969586;
        /**
         * This value, 2130968622, is one of the entries of styleable C, where it sits between
         * 2130968621 and 2130968623.
         */
        public static int a = 2130968622;
        public static int a0 = 2130969587;
        public static int b = 2130968632;
        public static int b0 = 2130969588;
        /**
         * The value 2130968643 also appears in styleable C, right after 2130968623.
         */
        public static int c = 2130968643;
        public static int c0 = 2130969674;
        public static int d = 2130968670;
        public static int d0 = 2130969704;
        public static int e = 2130968707;
        /**
         * The value 2130969715 is the last entry of styleable V6, at position 4.
         */
        public static int e0 = 2130969715;
        public static int f = 2130968708;
        /**
         * This value, 2130969752, appears in styleable C between 2130969751 and 2130969754.
         */
        public static int f0 = 2130969752;
        /**
         * The value 2130968759 appears in styleable C, between 2130968733 and 2130968769.
         */
        public static int g = 2130968759;
        public static int g0 = 2130969756;
        public static int h = 2130968773;
        public static int h0 = 2130969777;
        public static int i = 2130968788;
        /**
         * j, k and l (2130968828, 2130968829 and 2130968831) all appear in styleable C. C also
         * holds 2130968830, which no attr field carries.
         */
        public static int j = 2130968828;
        public static int k = 2130968829;
        public static int l = 2130968831;
        public static int m = 2130968832;
        public static int n = 2130968833;
        public static int o = 2130968835;
        public static int p = 2130968836;
        public static int q = 2130968842;
        /**
         * The value 2130968848 is also an entry of styleable C.
         */
        public static int r = 2130968848;
        public static int s = 2130968853;
        public static int t = 2130968858;
        public static int u = 2130968964;
        /**
         * This value, 2130968967, is also in styleable C, right after 2130968966.
         */
        public static int v = 2130968967;
        public static int w = 2130968969;
        public static int x = 2130968970;
        public static int y = 2130968971;
        public static int z = 2130968973;
    }

    /**
     * Declares no members, so nothing can be read through this class.
     */
    public static final class bool {}

    /**
     * The six values ascend in order a to f. a stands apart from the rest, 493 below b (2131099784
     * against 2131100277), while d and e are adjacent at 2131100338 and 2131100339.
     */
    public static final class color {
        public static int a = 2131099784;
        public static int b = 2131100277;
        public static int c = 2131100315;
        public static int d = 2131100338;
        public static int e = 2131100339;
        public static int f = 2131100342;
    }

    /**
     * Ordering follows the same pattern as attr: a to z, then A to Z, then a0 to n0, all
     * ascending. For example, z is 2131165563, A is 2131165564, Z is 2131165649, a0 is 2131165671
     * and n0 is 2131165771.
     */
    public static final class dimen {
        public static int A = 2131165564;
        public static int B = 2131165565;
        public static int C = 2131165566;
        public static int D = 2131165567;
        public static int E = 2131165575;
        public static int F = 2131165576;
        public static int G = 2131165583;
        public static int H = 2131165584;
        public static int I = 2131165585;
        public static int J = 2131165586;
        public static int K = 2131165588;
        public static int L = 2131165589;
        public static int M = 2131165590;
        public static int N = 2131165592;
        public static int O = 2131165624;
        public static int P = 2131165625;
        public static int Q = 2131165627;
        public static int R = 2131165631;
        public static int S = 2131165632;
        public static int T = 2131165633;
        public static int U = 2131165644;
        public static int V = 2131165645;
        public static int W = 2131165646;
        public static int X = 2131165647;
        public static int Y = 2131165648;
        public static int Z = 2131165649;
        public static int a = 2131165281;
        public static int a0 = 2131165671;
        public static int b = 2131165291;
        public static int b0 = 2131165673;
        public static int c = 2131165296;
        public static int c0 = 2131165704;
        public static int d = 2131165300;
        public static int d0 = 2131165706;
        public static int e = 2131165301;
        public static int e0 = 2131165717;
        public static int f = 2131165306;
        public static int f0 = 2131165738;
        public static int g = 2131165312;
        public static int g0 = 2131165750;
        public static int h = 2131165321;
        public static int h0 = 2131165755;
        public static int i = 2131165322;
        public static int i0 = 2131165758;
        public static int j = 2131165328;
        public static int j0 = 2131165759;
        public static int k = 2131165490;
        public static int k0 = 2131165760;
        public static int l = 2131165491;
        public static int l0 = 2131165761;
        public static int m = 2131165492;
        public static int m0 = 2131165766;
        public static int n = 2131165493;
        public static int n0 = 2131165771;
        public static int o = 2131165494;
        public static int p = 2131165495;
        public static int q = 2131165541;
        public static int r = 2131165542;
        public static int s = 2131165543;
        public static int t = 2131165549;
        public static int u = 2131165558;
        public static int v = 2131165559;
        public static int w = 2131165560;
        public static int x = 2131165561;
        public static int y = 2131165562;
        public static int z = 2131165563;
    }

    /**
     * The eight values ascend from a to h. d and e are consecutive (2131231068 and 2131231069),
     * and the others are spaced unevenly.
     */
    public static final class drawable {
        public static int a = 2131230850;
        public static int b = 2131230982;
        public static int c = 2131230984;
        public static int d = 2131231068;
        public static int e = 2131231069;
        public static int f = 2131231071;
        public static int g = 2131231073;
        public static int h = 2131231077;
    }

    /**
     * The values ascend from a to z, then A to Z, then a0 to o0. For example, z is 2131362180, A
     * is 2131362188, Z is 2131362222 and a0 is 2131362223, so Z and a0 are consecutive even though
     * the names are far apart.
     */
    public static final class id {
        public static int A = 2131362188;
        public static int B = 2131362190;
        public static int C = 2131362191;
        public static int D = 2131362192;
        public static int E = 2131362193;
        public static int F = 2131362195;
        public static int G = 2131362196;
        public static int H = 2131362197;
        public static int I = 2131362198;
        public static int J = 2131362199;
        public static int K = 2131362200;
        public static int L = 2131362203;
        public static int M = 2131362204;
        public static int N = 2131362205;
        public static int O = 2131362206;
        public static int P = 2131362207;
        public static int Q = 2131362210;
        public static int R = 2131362212;
        public static int S = 2131362213;
        public static int T = 2131362214;
        public static int U = 2131362215;
        public static int V = 2131362216;
        public static int W = 2131362219;
        public static int X = 2131362220;
        public static int Y = 2131362221;
        public static int Z = 2131362222;
        public static int a = 2131361918;
        public static int a0 = 2131362223;
        public static int b = 2131361937;
        public static int b0 = 2131362224;
        public static int c = 2131361949;
        public static int c0 = 2131362295;
        public static int d = 2131361958;
        public static int d0 = 2131362319;
        public static int e = 2131361973;
        public static int e0 = 2131362333;
        public static int f = 2131361975;
        public static int f0 = 2131362334;
        public static int g = 2131361976;
        public static int g0 = 2131362391;
        public static int h = 2131362091;
        public static int h0 = 2131362393;
        public static int i = 2131362104;
        public static int i0 = 2131362394;
        public static int j = 2131362162;
        public static int j0 = 2131362395;
        public static int k = 2131362163;
        public static int k0 = 2131362396;
        public static int l = 2131362164;
        public static int l0 = 2131362397;
        public static int m = 2131362165;
        public static int m0 = 2131362398;
        public static int n = 2131362166;
        public static int n0 = 2131362407;
        public static int o = 2131362167;
        public static int o0 = 2131362458;
        public static int p = 2131362168;
        public static int q = 2131362169;
        public static int r = 2131362170;
        public static int s = 2131362171;
        public static int t = 2131362172;
        public static int u = 2131362173;
        public static int v = 2131362174;
        public static int w = 2131362177;
        public static int x = 2131362178;
        public static int y = 2131362179;
        public static int z = 2131362180;
    }

    /**
     * Three values that ascend from a to c.
     */
    public static final class integer {
        public static int a = 2131427330;
        public static int b = 2131427362;
        public static int c = 2131427374;
    }

    /**
     * Declares no members, so this class exposes nothing.
     */
    public static final class interpolator {}

    /**
     * Lowercase a to z come first in value order, and A, B and C follow: z is 2131558516, A is
     * 2131558517, B is 2131558523 and C is 2131558524.
     */
    public static final class layout {
        public static int A = 2131558517;
        public static int B = 2131558523;
        public static int C = 2131558524;
        public static int a = 2131558431;
        public static int b = 2131558432;
        public static int c = 2131558435;
        public static int d = 2131558436;
        public static int e = 2131558438;
        public static int f = 2131558440;
        public static int g = 2131558441;
        public static int h = 2131558443;
        public static int i = 2131558444;
        public static int j = 2131558445;
        public static int k = 2131558478;
        public static int l = 2131558479;
        public static int m = 2131558480;
        public static int n = 2131558482;
        public static int o = 2131558483;
        public static int p = 2131558484;
        public static int q = 2131558485;
        public static int r = 2131558501;
        public static int s = 2131558502;
        public static int t = 2131558503;
        public static int u = 2131558505;
        public static int v = 2131558507;
        public static int w = 2131558510;
        public static int x = 2131558511;
        public static int y = 2131558514;
        public static int z = 2131558516;
    }

    /**
     * Holds a single value. It is the only field in this class.
     */
    public static final class plurals {
        public static int a = 2131689474;
    }

    /**
     * The values ascend from a to z and then from A to R. z is 2131820807 and A is 2131820808, so
     * the two runs join without a gap, while J (2131820818) to K (2131820823) and Q (2131820829)
     * to R (2131820833) leave gaps.
     */
    public static final class string {
        public static int A = 2131820808;
        public static int B = 2131820809;
        public static int C = 2131820810;
        public static int D = 2131820811;
        public static int E = 2131820812;
        public static int F = 2131820813;
        public static int G = 2131820814;
        public static int H = 2131820815;
        public static int I = 2131820816;
        public static int J = 2131820818;
        public static int K = 2131820823;
        public static int L = 2131820824;
        public static int M = 2131820825;
        public static int N = 2131820826;
        public static int O = 2131820827;
        public static int P = 2131820828;
        public static int Q = 2131820829;
        public static int R = 2131820833;
        public static int a = 2131820590;
        public static int b = 2131820626;
        public static int c = 2131820627;
        public static int d = 2131820628;
        public static int e = 2131820630;
        public static int f = 2131820659;
        public static int g = 2131820729;
        public static int h = 2131820746;
        public static int i = 2131820767;
        public static int j = 2131820768;
        public static int k = 2131820769;
        public static int l = 2131820770;
        public static int m = 2131820776;
        public static int n = 2131820777;
        public static int o = 2131820779;
        public static int p = 2131820780;
        public static int q = 2131820781;
        public static int r = 2131820784;
        public static int s = 2131820795;
        public static int t = 2131820796;
        public static int u = 2131820797;
        public static int v = 2131820798;
        public static int w = 2131820801;
        public static int x = 2131820804;
        public static int y = 2131820806;
        public static int z = 2131820807;
    }

    /**
     * Unlike the other value classes here, name order and value order differ once. t is
     * 2131887115, which lies below s at 2131887119 and above r at 2131887113, so code that walks
     * these fields expecting rising values must not assume it.
     */
    public static final class style {
        public static int A = 2131887133;
        public static int B = 2131887134;
        public static int C = 2131887157;
        public static int D = 2131887168;
        public static int E = 2131887169;
        public static int F = 2131887170;
        public static int G = 2131887190;
        public static int H = 2131887192;
        public static int I = 2131887200;
        public static int J = 2131887204;
        public static int a = 2131886406;
        public static int b = 2131886409;
        public static int c = 2131886516;
        public static int d = 2131886614;
        public static int e = 2131886667;
        public static int f = 2131886860;
        public static int g = 2131886933;
        public static int h = 2131886935;
        public static int i = 2131886936;
        public static int j = 2131886937;
        public static int k = 2131886938;
        public static int l = 2131886941;
        public static int m = 2131886942;
        public static int n = 2131886943;
        public static int o = 2131887092;
        public static int p = 2131887093;
        public static int q = 2131887101;
        public static int r = 2131887113;
        public static int s = 2131887119;
        public static int t = 2131887115;
        public static int u = 2131887120;
        public static int v = 2131887125;
        public static int w = 2131887126;
        public static int x = 2131887127;
        public static int y = 2131887129;
        public static int z = 2131887132;
    }

    /**
     * The int fields hold small values from 0 to 66, and the int[] fields hold arrays built in the
     * static block below. Field d is the only array given a value in its own declaration. Since 66
     * is the largest small value, using it as a position needs an array of at least 67 entries,
     * and only a few arrays here are that long.
     */
    public static final class styleable {
        /**
         * A0 through Z0 hold 9 through 34 in steps of one. Together with s0 (0), t0 (1), u0 (3) to
         * z0 (8) and a1 (35) to f1 (41), they form a run from 0 to 41 that skips 2 and 38: c1 is
         * 37 and d1 is 39.
         */
        public static int A0 = 9;
        public static int A2 = 2;
        public static int A3 = 1;
        public static int A4 = 6;
        /**
         * A5 through Z5 continue the run r5 (0) to z5 (8), giving 0 through 34 without a gap. a6
         * through v6 go on from 35 to 56, and w6 jumps to 59, so 57 and 58 are held by no field in
         * this chain.
         */
        public static int A5 = 9;
        /**
         * A6 to D6 end the chain at 63 to 66. D6's 66 is the largest small value in this class.
         */
        public static int A6 = 63;
        public static int B0 = 10;
        /**
         * y2 (0), z2 (1) and A2 (2) through O2 (16) rise in steps of one. P2 then jumps to 19 and
         * Q2 to 20, leaving 17 and 18 unused in this chain.
         */
        public static int B2 = 3;
        public static int B4 = 7;
        public static int B5 = 10;
        public static int B6 = 64;
        public static int C0 = 11;
        public static int C2 = 4;
        public static int C3 = 0;
        public static int C4 = 8;
        public static int C5 = 11;
        public static int C6 = 65;
        public static int D0 = 12;
        public static int D2 = 5;
        public static int D3 = 1;
        public static int D4 = 9;
        public static int D5 = 12;
        public static int D6 = 66;
        /**
         * E through P hold 0 through 11 in steps of one, a run of twelve consecutive values.
         */
        public static int E = 0;
        public static int E0 = 13;
        public static int E2 = 6;
        public static int E3 = 2;
        public static int E5 = 13;
        public static int F = 1;
        public static int F0 = 14;
        public static int F2 = 7;
        public static int F5 = 14;
        /**
         * F6, G6 and H6 hold 0, 1 and 2, and K6 through R6 hold 0 through 7. Each short run
         * restarts at 0 rather than continuing from an earlier field.
         */
        public static int F6 = 0;
        public static int G = 2;
        public static int G0 = 15;
        public static int G2 = 8;
        public static int G3 = 0;
        public static int G4 = 8;
        public static int G5 = 15;
        public static int G6 = 1;
        public static int H = 3;
        public static int H0 = 16;
        public static int H2 = 9;
        public static int H3 = 1;
        public static int H5 = 16;
        public static int H6 = 2;
        public static int I = 4;
        public static int I0 = 17;
        public static int I2 = 10;
        public static int I3 = 2;
        public static int I5 = 17;
        public static int J = 5;
        public static int J0 = 18;
        public static int J2 = 11;
        /**
         * J4 through Q4 run from 0 to 7 consecutively. G4, declared among them, holds 8 but sits
         * outside this run by name.
         */
        public static int J4 = 0;
        public static int J5 = 18;
        public static int K = 6;
        public static int K0 = 19;
        public static int K2 = 12;
        public static int K3 = 0;
        public static int K4 = 1;
        public static int K5 = 19;
        public static int K6 = 0;
        public static int L = 7;
        public static int L0 = 20;
        public static int L2 = 13;
        public static int L3 = 1;
        public static int L4 = 2;
        public static int L5 = 20;
        public static int L6 = 1;
        public static int M = 8;
        public static int M0 = 21;
        public static int M2 = 14;
        public static int M4 = 3;
        public static int M5 = 21;
        public static int M6 = 2;
        public static int N = 9;
        public static int N0 = 22;
        public static int N1 = 0;
        public static int N2 = 15;
        public static int N3 = 0;
        public static int N4 = 4;
        public static int N5 = 22;
        public static int N6 = 3;
        public static int O = 10;
        public static int O0 = 23;
        public static int O1 = 1;
        public static int O2 = 16;
        public static int O3 = 1;
        public static int O4 = 5;
        public static int O5 = 23;
        public static int O6 = 4;
        public static int P = 11;
        public static int P0 = 24;
        public static int P2 = 19;
        public static int P3 = 2;
        public static int P4 = 6;
        public static int P5 = 24;
        public static int P6 = 5;
        public static int Q0 = 25;
        public static int Q2 = 20;
        public static int Q3 = 3;
        public static int Q4 = 7;
        public static int Q5 = 25;
        public static int Q6 = 6;
        public static int R0 = 26;
        public static int R1 = 0;
        public static int R3 = 4;
        public static int R5 = 26;
        public static int R6 = 7;
        public static int S0 = 27;
        public static int S2 = 0;
        public static int S5 = 27;
        public static int T0 = 28;
        public static int T1 = 0;
        public static int T2 = 1;
        public static int T5 = 28;
        /**
         * U to Z hold 0 to 5, and a0 to o0 continue from 6 to 20, making 21 consecutive values
         * split across two naming patterns.
         */
        public static int U = 0;
        public static int U0 = 29;
        public static int U1 = 1;
        public static int U2 = 2;
        public static int U5 = 29;
        public static int V = 1;
        public static int V0 = 30;
        public static int V5 = 30;
        public static int W = 2;
        public static int W0 = 31;
        public static int W2 = 1;
        public static int W5 = 31;
        public static int X = 3;
        public static int X0 = 32;
        public static int X2 = 2;
        public static int X5 = 32;
        public static int Y = 4;
        public static int Y0 = 33;
        public static int Y1 = 0;
        public static int Y2 = 3;
        public static int Y5 = 33;
        public static int Z = 5;
        public static int Z0 = 34;
        public static int Z1 = 1;
        public static int Z2 = 4;
        public static int Z5 = 34;
        public static int a0 = 6;
        public static int a1 = 35;
        public static int a2 = 2;
        public static int a3 = 6;
        public static int a6 = 35;
        public static int b0 = 7;
        public static int b1 = 36;
        public static int b3 = 7;
        /**
         * b5 through l5 hold 0 through 10 consecutively. m5 is 12 and n5 is 14, skipping 11 and
         * 13.
         */
        public static int b5 = 0;
        public static int b6 = 36;
        public static int c0 = 8;
        public static int c1 = 37;
        public static int c3 = 8;
        public static int c5 = 1;
        public static int c6 = 37;
        public static int d0 = 9;
        public static int d1 = 39;
        public static int d3 = 9;
        public static int d5 = 2;
        public static int d6 = 38;
        public static int e0 = 10;
        public static int e1 = 40;
        public static int e5 = 3;
        public static int e6 = 39;
        public static int f0 = 11;
        public static int f1 = 41;
        /**
         * f3 through o3 run from 0 to 9 in steps of one. a3 to d3 hold 6 to 9 independently, so
         * the same numbers appear under different names.
         */
        public static int f3 = 0;
        public static int f5 = 4;
        public static int f6 = 40;
        public static int g0 = 12;
        public static int g3 = 1;
        public static int g5 = 5;
        public static int g6 = 41;
        public static int h0 = 13;
        public static int h1 = 0;
        public static int h3 = 2;
        public static int h5 = 6;
        public static int h6 = 42;
        public static int i0 = 14;
        public static int i1 = 1;
        public static int i3 = 3;
        public static int i5 = 7;
        public static int i6 = 43;
        public static int j0 = 15;
        public static int j1 = 2;
        public static int j3 = 4;
        public static int j5 = 8;
        public static int j6 = 44;
        public static int k0 = 16;
        public static int k1 = 3;
        public static int k3 = 5;
        public static int k5 = 9;
        public static int k6 = 45;
        /**
         * l through s hold 0 through 7 consecutively, and v, w and x separately hold 0, 1 and 2.
         */
        public static int l = 0;
        public static int l0 = 17;
        public static int l1 = 4;
        public static int l3 = 6;
        public static int l4 = 0;
        public static int l5 = 10;
        public static int l6 = 46;
        public static int m = 1;
        public static int m0 = 18;
        public static int m1 = 5;
        public static int m3 = 7;
        public static int m5 = 12;
        public static int m6 = 47;
        public static int n = 2;
        public static int n0 = 19;
        public static int n1 = 6;
        public static int n3 = 8;
        public static int n5 = 14;
        public static int n6 = 48;
        public static int o = 3;
        public static int o0 = 20;
        public static int o3 = 9;
        public static int o6 = 49;
        public static int p = 4;
        public static int p5 = 0;
        public static int p6 = 50;
        public static int q = 5;
        public static int q1 = 0;
        public static int q6 = 51;
        public static int r = 6;
        public static int r1 = 1;
        public static int r3 = 0;
        public static int r4 = 0;
        public static int r5 = 0;
        public static int r6 = 52;
        public static int s = 7;
        public static int s0 = 0;
        public static int s3 = 1;
        public static int s5 = 1;
        public static int s6 = 53;
        public static int t0 = 1;
        public static int t1 = 0;
        public static int t3 = 2;
        public static int t5 = 2;
        public static int t6 = 54;
        public static int u0 = 3;
        public static int u1 = 1;
        public static int u2 = 0;
        /**
         * u4 through z4 hold 0 to 5, and A4 through D4 continue with 6 to 9, so this chain spans 0
         * to 9 across lowercase and uppercase names.
         */
        public static int u4 = 0;
        public static int u5 = 3;
        public static int u6 = 55;
        public static int v = 0;
        public static int v0 = 4;
        public static int v1 = 2;
        public static int v2 = 1;
        public static int v4 = 1;
        public static int v5 = 4;
        public static int v6 = 56;
        public static int w = 1;
        public static int w0 = 5;
        public static int w2 = 2;
        public static int w3 = 0;
        public static int w4 = 2;
        public static int w5 = 5;
        public static int w6 = 59;
        public static int x = 2;
        public static int x0 = 6;
        public static int x3 = 1;
        public static int x4 = 3;
        public static int x5 = 6;
        public static int x6 = 60;
        public static int y0 = 7;
        public static int y1 = 0;
        public static int y2 = 0;
        public static int y4 = 4;
        public static int y5 = 7;
        public static int y6 = 61;
        public static int z0 = 8;
        public static int z1 = 1;
        public static int z2 = 1;
        public static int z3 = 0;
        public static int z4 = 5;
        public static int z5 = 8;
        public static int z6 = 62;
        /**
         * Declared without an initializer, so it stays null until the static block assigns it.
         * Because reading any field of this class first runs class initialization, outside code
         * sees the assigned array, not null.
         */
        public static int[] a;
        public static int[] b;
        public static int[] c;
        /**
         * This is the only array set in its declaration, and it is empty. Its length is 0, so
         * reading any index throws ArrayIndexOutOfBoundsException. The assignment runs before the
         * static block, since field initializers and static blocks execute in textual order.
         */
        public static int[] d = new int[0];
        public static int[] e;
        public static int[] f;
        public static int[] g;
        public static int[] h;
        public static int[] i;
        public static int[] j;
        public static int[] k;
        public static int[] t;
        public static int[] u;
        public static int[] y;
        public static int[] z;
        public static int[] A;
        public static int[] B;
        public static int[] C;
        public static int[] D;
        public static int[] Q;
        public static int[] R;
        public static int[] S;
        public static int[] T;
        public static int[] p0;
        public static int[] q0;
        public static int[] r0;
        public static int[] g1;
        public static int[] o1;
        public static int[] p1;
        public static int[] s1;
        public static int[] w1;
        public static int[] x1;
        public static int[] A1;
        public static int[] B1;
        public static int[] C1;
        public static int[] D1;
        public static int[] E1;
        public static int[] F1;
        public static int[] G1;
        public static int[] H1;
        public static int[] I1;
        public static int[] J1;
        public static int[] K1;
        public static int[] L1;
        public static int[] M1;
        public static int[] P1;
        public static int[] Q1;
        public static int[] S1;
        public static int[] V1;
        public static int[] W1;
        public static int[] X1;
        public static int[] b2;
        public static int[] c2;
        public static int[] d2;
        public static int[] e2;
        public static int[] f2;
        public static int[] g2;
        public static int[] h2;
        public static int[] i2;
        public static int[] j2;
        public static int[] k2;
        public static int[] l2;
        public static int[] m2;
        public static int[] n2;
        public static int[] o2;
        public static int[] p2;
        public static int[] q2;
        public static int[] r2;
        public static int[] s2;
        public static int[] t2;
        public static int[] x2;
        public static int[] R2;
        public static int[] V2;
        public static int[] e3;
        public static int[] p3;
        public static int[] q3;
        public static int[] u3;
        public static int[] v3;
        public static int[] y3;
        public static int[] B3;
        public static int[] F3;
        public static int[] J3;
        public static int[] M3;
        public static int[] S3;
        public static int[] T3;
        public static int[] U3;
        public static int[] V3;
        public static int[] W3;
        public static int[] X3;
        public static int[] Y3;
        public static int[] Z3;
        public static int[] a4;
        public static int[] b4;
        public static int[] c4;
        public static int[] d4;
        public static int[] e4;
        public static int[] f4;
        public static int[] g4;
        public static int[] h4;
        public static int[] i4;
        public static int[] j4;
        public static int[] k4;
        public static int[] m4;
        public static int[] n4;
        public static int[] o4;
        public static int[] p4;
        public static int[] q4;
        public static int[] s4;
        public static int[] t4;
        public static int[] E4;
        public static int[] F4;
        public static int[] H4;
        public static int[] I4;
        public static int[] R4;
        public static int[] S4;
        public static int[] T4;
        public static int[] U4;
        public static int[] V4;
        public static int[] W4;
        public static int[] X4;
        public static int[] Y4;
        public static int[] Z4;
        public static int[] a5;
        public static int[] o5;
        public static int[] q5;
        public static int[] E6;
        public static int[] I6;
        public static int[] J6;
        public static int[] S6;
        public static int[] T6;
        public static int[] U6;
        public static int[] V6;
        public static int[] W6;
        public static int[] X6;
        public static int[] Y6;

        static {
            // Runs once, when the class is initialized, and builds a fresh array for each field.
            // Because the array fields are public and not final, replacing a field or writing an
            // element changes what every later reader sees. This array has 29 entries, and five of
            // e's six values (2130968656, 2130968664, 2130969079, 2130969604 and 2130969749) also
            // appear here, in the same relative order.
            a = new int[]{2130968656, 2130968664, 2130968665, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968918, 2130968936, 2130968937, 2130968968, 2130969079, 2130969086, 2130969094, 2130969095, 2130969099, 2130969119, 2130969141, 2130969265, 2130969390, 2130969447, 2130969459, 2130969460, 2130969600, 2130969604, 2130969736, 2130969749};
            // A one-entry array. Its single value, 16842931, is also the first entry of H1, o2 and
            // e4.
            b = new int[]{16842931};
            // A single value, 16843071, which is also the first entry of q0 and appears inside C1,
            // D1, F1, q5 and J6.
            c = new int[]{16843071};
            // Every value here except 2130968811 also appears in a, so the two arrays overlap but
            // are not interchangeable: position 2 holds 2130968811 here and 2130968665 in a.
            e = new int[]{2130968656, 2130968664, 2130968811, 2130969079, 2130969604, 2130969749};
            f = new int[]{2130968990, 2130969125};
            g = new int[]{16842994, 2130968729, 2130968730, 2130969254, 2130969255, 2130969386, 2130969541, 2130969557};
            // Holds the same six values, in the same order, as T4. The two fields point to
            // separate array objects, so writing an element of one leaves the other unchanged.
            h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            // The second value, 16843161, is also U4's only entry and j's first entry. The same
            // value therefore sits at position 1 here and at position 0 in those arrays.
            i = new int[]{16842960, 16843161};
            j = new int[]{16843161, 16843849, 16843850, 16843851};
            k = new int[]{16842964, 16843919, 16844096, 2130968968, 2130968991, 2130969244, 2130969245, 2130969590};
            // These four values are exactly attr X, Y, a0 and b0, in that order, so position 2
            // holds 2130969587, not attr Z's 2130969586.
            t = new int[]{2130969584, 2130969585, 2130969587, 2130969588};
            // Three consecutive values, 2130969240 through 2130969242.
            u = new int[]{2130969240, 2130969241, 2130969242};
            y = new int[]{16843033, 2130969575, 2130969734, 2130969735};
            z = new int[]{16843074, 2130969729, 2130969730, 2130969731};
            // Starts with 16842804, as do B, E6, F3, J6 and r0. A search for that value therefore
            // finds it at position 0 in each of these arrays.
            A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            B = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130968972, 2130969024, 2130969055, 2130969065, 2130969169, 2130969247, 2130969650, 2130969705};
            // Holds well over 100 entries: two small values first, then long runs such as
            // 2130968578 to 2130968590 and 2130969250 to 2130969264. attr a, c, g, j, k, l, r, v,
            // T and f0 all appear among them.
            C = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968643, 2130968703, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968732, 2130968733, 2130968759, 2130968769, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830, 2130968831, 2130968848, 2130968850, 2130968861, 2130968889, 2130968933, 2130968934, 2130968935, 2130968939, 2130968944, 2130968961, 2130968962, 2130968965, 2130968966, 2130968967, 2130969094, 2130969112, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969417, 2130969418, 2130969419, 2130969446, 2130969448, 2130969467, 2130969469, 2130969470, 2130969471, 2130969521, 2130969522, 2130969523, 2130969524, 2130969567, 2130969568, 2130969616, 2130969673, 2130969675, 2130969676, 2130969677, 2130969679, 2130969680, 2130969681, 2130969682, 2130969693, 2130969694, 2130969751, 2130969752, 2130969754, 2130969755, 2130969792, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816};
            D = new int[]{2130968657, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969096, 2130969097, 2130969336, 2130969397, 2130969789, 2130969790};
            Q = new int[]{16843065, 2130969084, 2130969120, 2130969347, 2130969534, 2130969536, 2130969764, 2130969767, 2130969769};
            // Ends with 2130969410, 2130969412 and 2130969413, which are also the fourth to sixth
            // entries of g2. The positions differ between the two arrays.
            R = new int[]{2130968666, 2130968968, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969087, 2130969389, 2130969410, 2130969412, 2130969413};
            S = new int[]{16843072, 2130969135};
            // Every entry of g2 appears here in the same order (2130969293 to 2130969295,
            // 2130969410, 2130969412, 2130969413 and 2130969416), with 2130969528 and 2130969531
            // added after them, as in y3.
            T = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130969073, 2130969293, 2130969294, 2130969295, 2130969410, 2130969412, 2130969413, 2130969416, 2130969528, 2130969531};
            p0 = new int[]{2130968624};
            // Shares 2130968880, 2130968881, 2130968883, 2130968884 and 2130968886 with E4. E4
            // also holds 2130968882 and 2130968885, so E4 covers the full run from 2130968880 to
            // 2130968886.
            q0 = new int[]{16843071, 16843072, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
            r0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968762, 2130968763, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968785, 2130968786, 2130968787, 2130968789, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968982, 2130969085, 2130969100, 2130969104, 2130969490, 2130969528, 2130969531, 2130969538, 2130969695, 2130969710};
            // Shares 2130969525 and 2130969559 with R2. Each array begins with a different value
            // (2130968761 here, 2130968760 in R2).
            g1 = new int[]{2130968761, 2130968781, 2130968782, 2130968783, 2130969525, 2130969558, 2130969559};
            o1 = new int[]{2130969121, 2130969123, 2130969124};
            p1 = new int[]{2130968800, 2130968803};
            s1 = new int[]{2130968801, 2130969324, 2130969526};
            w1 = new int[]{2130968815, 2130968816, 2130968817, 2130968887, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969007, 2130969067, 2130969339, 2130969511, 2130969513, 2130969591, 2130969736, 2130969738, 2130969739, 2130969746, 2130969750};
            x1 = new int[]{2130969178, 2130969179};
            A1 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969165};
            B1 = new int[]{16843015, 2130968727, 2130968734, 2130968735};
            // Opens with the same 13 values as F1, through 16843072, after which F1 inserts
            // 16843189 and 16843190. From there the positions drift: 16843551 is at position 13
            // here but at 15 in F1.
            C1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968677, 2130968678, 2130968679, 2130968755, 2130968869, 2130968870, 2130968948, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969075, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969243, 2130969380, 2130969381, 2130969425, 2130969433, 2130969444, 2130969461, 2130969462, 2130969463, 2130969772, 2130969774, 2130969776, 2130969797};
            // Like C1 and F1, it holds the long run from 2130969180 to 2130969235. It also adds
            // values such as 2130969172 and 2130969239, which those two arrays do not hold.
            D1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968677, 2130968678, 2130968679, 2130968755, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968866, 2130968869, 2130968870, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969075, 2130969172, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969243};
            E1 = new int[]{2130968872, 2130969439};
            F1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968677, 2130968678, 2130968679, 2130968755, 2130968865, 2130968869, 2130968870, 2130968932, 2130968948, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969075, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969243, 2130969380, 2130969381, 2130969425, 2130969433, 2130969444, 2130969463, 2130969774, 2130969776};
            G1 = new int[]{2130969164, 2130969589};
            H1 = new int[]{16842931, 2130969175, 2130969176, 2130969177, 2130969226, 2130969236, 2130969237};
            I1 = new int[]{2130968641, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130969345};
            J1 = new int[]{2130968638, 2130968639, 2130968674, 2130968823, 2130968953, 2130969072, 2130969566, 2130969717};
            // A single value, 2130968968, which also appears in a, k, R, L1, P1, x2, c4, e4 and
            // I4.
            K1 = new int[]{2130968968};
            L1 = new int[]{2130968814, 2130968968, 2130969001, 2130969085, 2130969538, 2130969551};
            // Holds 2130968680 and 2130968681. Q1 holds only the first of these, so position 0
            // gives the same value in both arrays.
            M1 = new int[]{2130968680, 2130968681};
            P1 = new int[]{16842766, 2130968666, 2130968667, 2130968702, 2130968968, 2130968982, 2130969013, 2130969014, 2130969085, 2130969098, 2130969338, 2130969454, 2130969490, 2130969528, 2130969531, 2130969538, 2130969784};
            Q1 = new int[]{2130968680};
            S1 = new int[]{2130969152, 2130969248};
            // Eight consecutive values, 2130969056 through 2130969063.
            V1 = new int[]{2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063};
            W1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969054, 2130969064, 2130969065, 2130969066, 2130969781};
            X1 = new int[]{16843017, 16843264, 2130969068};
            // The same as c2 except for the middle value 16842960. Position 1 therefore gives
            // 16842960 here but 16842961 in c2.
            b2 = new int[]{16842755, 16842960, 16842961};
            c2 = new int[]{16842755, 16842961};
            d2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            e2 = new int[]{16843173, 16844052};
            f2 = new int[]{2130968627, 2130968699, 2130968720, 2130968888, 2130968909, 2130969113, 2130969114, 2130969115, 2130969116, 2130969407, 2130969492, 2130969498, 2130969508, 2130969800};
            g2 = new int[]{2130969293, 2130969294, 2130969295, 2130969410, 2130969412, 2130969413, 2130969416};
            h2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969069, 2130969380, 2130969382, 2130969772, 2130969774, 2130969776};
            // This array and k2 share their first 16 entries and both hold 21 values. At position
            // 16, this array holds 2130969802 while k2 holds 2130969801, and each array then ends
            // one value apart.
            i2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969069, 2130969380, 2130969382, 2130969774, 2130969776, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806};
            j2 = new int[]{2130968911, 2130968948, 2130969069, 2130969162, 2130969382, 2130969425, 2130969428, 2130969429, 2130969430, 2130969431, 2130969560, 2130969774};
            k2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969069, 2130969380, 2130969382, 2130969774, 2130969776, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805};
            l2 = new int[]{2130969069, 2130969382, 2130969383, 2130969384, 2130969399, 2130969401, 2130969402, 2130969778, 2130969779, 2130969780, 2130969794, 2130969795, 2130969796};
            m2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968677, 2130968678, 2130968679, 2130968755, 2130968869, 2130968870, 2130969075, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969243, 2130969337, 2130969341, 2130969346, 2130969350};
            n2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968937, 2130968942, 2130969342, 2130969537};
            o2 = new int[]{16842931, 16842996, 16842997, 16843137};
            p2 = new int[]{2130969118, 2130969122};
            q2 = new int[]{16843436, 16843437};
            // Four consecutive values, 2130968659 through 2130968662.
            r2 = new int[]{2130968659, 2130968660, 2130968661, 2130968662};
            // Six consecutive values, 2130969296 through 2130969301. The third, at position 2, is
            // attr B's value.
            s2 = new int[]{2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301};
            t2 = new int[]{16843296, 2130969555, 2130969556};
            x2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968897, 2130968968, 2130969099, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969490, 2130969528, 2130969531, 2130969592, 2130969593};
            R2 = new int[]{2130968760, 2130969525, 2130969559};
            V2 = new int[]{16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969395, 2130969468, 2130969817, 2130969818, 2130969819};
            e3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969133, 2130969145, 2130969146, 2130969153, 2130969154, 2130969158};
            // Includes 2130969586, attr Z's value, between 2130969531 and 2130969592.
            p3 = new int[]{16843237, 2130968739, 2130968762, 2130968764, 2130968765, 2130968766, 2130968767, 2130969490, 2130969528, 2130969531, 2130969586, 2130969592, 2130969593};
            // Both q3 and v3 contain 2130968734 and 2130969785, and X4 holds only 2130969785. That
            // value therefore sits at position 2 here, at position 1 in v3 and at position 0 in
            // X4.
            q3 = new int[]{2130968734, 2130968754, 2130969785};
            u3 = new int[]{2130968938, 2130968940, 2130968941, 2130968943, 2130969170};
            v3 = new int[]{2130968734, 2130969785};
            // This pair, 2130969528 followed by 2130969531, also appears in T, r0, P1, x2, p3, e4,
            // E4 and q5. b4 holds only the first of the two.
            y3 = new int[]{2130969528, 2130969531};
            // Differs from F3 only in its first value (16843958 here, 16842804 there). The last
            // two entries are the same in both.
            B3 = new int[]{16843958, 16844159, 2130969247};
            F3 = new int[]{16842804, 16844159, 2130969247};
            J3 = new int[]{2130968802, 2130969163};
            M3 = new int[]{2130969266, 2130969268, 2130969389, 2130969601, 2130969737};
            S3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            T3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968873, 2130969105, 2130969106, 2130969398, 2130969535, 2130969757};
            U3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969452, 2130969594};
            V3 = new int[]{2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356};
            W3 = new int[]{2130968628, 2130968629, 2130968948, 2130969379, 2130969381, 2130969425, 2130969461, 2130969462, 2130969463, 2130969774};
            X3 = new int[]{2130969400, 2130969403};
            Y3 = new int[]{2130968636, 2130968910, 2130969172, 2130969357, 2130969380, 2130969539};
            Z3 = new int[]{2130968926, 2130969173};
            // Three consecutive values, 2130969647 through 2130969649.
            a4 = new int[]{2130969647, 2130969648, 2130969649};
            b4 = new int[]{16843093, 16843097, 16843173, 2130969292, 2130969528};
            c4 = new int[]{2130968666, 2130968968, 2130969131, 2130969132, 2130969137, 2130969138, 2130969142, 2130969143, 2130969144, 2130969156, 2130969157, 2130969158, 2130969168, 2130969343};
            d4 = new int[]{2130969078, 2130969140, 2130969344, 2130969410, 2130969416};
            e4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968705, 2130968940, 2130968941, 2130968959, 2130968968, 2130969078, 2130969132, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969155, 2130969158, 2130969159, 2130969343, 2130969528, 2130969531, 2130969595, 2130969596, 2130969597, 2130969598, 2130969758};
            f4 = new int[]{2130968799, 2130969646};
            g4 = new int[]{2130968642, 2130968945, 2130968946, 2130968947, 2130969246, 2130969333, 2130969340, 2130969385, 2130969393, 2130969405, 2130969491, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969759, 2130969760, 2130969761};
            h4 = new int[]{16843126, 16843465, 2130969406};
            i4 = new int[]{2130969583};
            j4 = new int[]{16842972, 16843551, 2130969214, 2130969380, 2130969797};
            k4 = new int[]{2130969324};
            m4 = new int[]{2130969348, 2130969788};
            n4 = new int[]{2130969409, 2130969415};
            o4 = new int[]{16842948, 16842987, 16842993, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969174, 2130969488, 2130969565, 2130969576};
            p4 = new int[]{2130969126};
            q4 = new int[]{2130968687};
            s4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968804, 2130968864, 2130968927, 2130969074, 2130969107, 2130969171, 2130969464, 2130969465, 2130969519, 2130969520, 2130969599, 2130969610, 2130969798};
            // Ten values from 2130968892 to 2130968902 that skip 2130968897. x2 holds that skipped
            // value.
            t4 = new int[]{2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902};
            E4 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969528, 2130969531, 2130969592, 2130969593};
            F4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969076, 2130969077, 2130969166, 2130969167, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969726, 2130969727, 2130969728, 2130969732, 2130969764, 2130969765, 2130969766, 2130969768};
            // Matches attr U, V and W in order, so these entries equal the values read from those
            // three fields.
            H4 = new int[]{2130969562, 2130969563, 2130969564};
            I4 = new int[]{16843039, 2130968612, 2130968630, 2130968663, 2130968666, 2130968667, 2130968968, 2130969334};
            R4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969447};
            S4 = new int[]{16842960, 2130968871};
            // Holds the same six values in the same order as h, as a separate array object.
            T4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            U4 = new int[]{16843161};
            V4 = new int[]{2130968928};
            W4 = new int[]{16843044, 16843045, 16843074, 2130969540, 2130969569, 2130969614, 2130969615, 2130969617, 2130969723, 2130969724, 2130969725, 2130969763, 2130969770, 2130969771};
            X4 = new int[]{2130969785};
            Y4 = new int[]{16842754, 16842994, 16843087};
            // Twenty-six values from 2130969618 to 2130969645 that skip 2130969640 and 2130969642,
            // so a value's position is its offset from 2130969618 only up to 2130969639.
            Z4 = new int[]{2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969641, 2130969643, 2130969644, 2130969645};
            a5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969055, 2130969065, 2130969650, 2130969705};
            o5 = new int[]{2130969700};
            // A long array whose small values come first, followed by runs such as 2130968709 to
            // 2130968719. The pair 2130969528, 2130969531 also appears here.
            q5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130969080, 2130969081, 2130969082, 2130969083, 2130969090, 2130969091, 2130969092, 2130969093, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969436, 2130969437, 2130969438, 2130969449, 2130969450, 2130969451, 2130969528, 2130969531, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969607, 2130969608, 2130969609};
            E6 = new int[]{16842804, 2130968980, 2130968981};
            I6 = new int[]{16842927, 16843072, 2130968728, 2130968812, 2130968813, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969265, 2130969267, 2130969335, 2130969343, 2130969387, 2130969388, 2130969447, 2130969600, 2130969602, 2130969603, 2130969736, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969747, 2130969748};
            J6 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
            S6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969772};
            T6 = new int[]{16842960, 2130968649, 2130968867, 2130968868, 2130968963, 2130969173, 2130969377, 2130969425, 2130969577, 2130969773, 2130969775};
            U6 = new int[]{2130968871, 2130969477, 2130969478, 2130969479, 2130969480};
            V6 = new int[]{16842752, 16842970, 2130969411, 2130969414, 2130969715};
            W6 = new int[]{16842964, 2130968666, 2130968667};
            // A single value, 16842948, which is also the first entry of C1, D1, F1, m2 and o4,
            // and the second entry of n2.
            X6 = new int[]{16842948};
            // The last array assigned in the block. Once this line runs, every array field
            // declared without an initializer holds an array.
            Y6 = new int[]{16842960, 16842994, 16842995};
        }
    }

    /**
     * Declares no members, so referring to this class gives nothing to read.
     */
    public static final class xml {}
}
