/*
 * The class has no methods and only package-private int fields, so the classes of package unnamed
 * read and write them directly. A new instance starts with every field at zero. Each field is a
 * Java int of 32 bits, so one word holds 32 lanes side by side.
 */
package unnamed;

/**
 * The words shared by BitsliceRound, BitsliceTransform and BitsliceTransform2; each bit position
 * is one lane of their circuits.
 */
final class BitsliceState {
    /**
     * Letter-named words, plain ints with no behaviour of their own.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, V, W, X, Y, Z, a, aA, aB, aC;
    int aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    int aa, ab, ac, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax;
    int ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT;
    int bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq;
    int br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf, cg, d, f, g, h, i, j, k, l;
    /**
     * lane is an ordinary int like the rest; nothing in this class sets or reads it.
     */
    int lane, n, o, p, r, s, t, u, v, w, x, y, z, $;
    /**
     * The t-numbered words, plain ints that start at zero.
     */
    int t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19;
    int t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37;
    int t38, t39, t40, t41, t42, t43, t44, t45, t46, t47, t48, t49, t50, t51, t52, t53, t54, t55;
    int t56, t57, t58, t59, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73;
    int t74, t75, t76, t77, t78, t79, t80, t81, t83, t84, t85, t86, t87, t88, t89, t90, t91, t92;
    int t93, t94, t95, t96, t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108;
    int t109, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t123;
    int t124, t125, t126, t127, t128, t129, t130, t131, t132, t133, t134, t135, t136, t137, t138;
    int t139, t140, t141, t142, t143, t144, t145, t146, t147, t148, t149, t150, t151, t152, t153;
    int t154, t155, t156, t157, t158, t159, t160, t161, t162, t163, t164, t165, t166, t167, t168;
    int t169, t170, t171;
    /**
     * The w-numbered words, w0 through w181, also plain ints that start at zero.
     */
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    int w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    int w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    int w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73;
    int w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91;
    int w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    int w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122;
    int w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137;
    int w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152;
    int w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
    int w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181;
}
