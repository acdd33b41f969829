/*
 * Runs a long straight-line sequence of bitwise steps (XOR, AND, OR and AND-NOT) over the fields
 * of a BitsliceState that the constructor receives and keeps by reference. Since only bitwise
 * operators are used, bit k of every field after the call depends only on bit k of the fields
 * before it, so each bit position is an independent lane of the same circuit. The work runs in
 * stages: a field such as ag, B, J, n, ai, Y, b, G, F, L or P is XOR-updated, and the block after
 * it derives many temporaries from that new value before the next such field is updated. Many
 * fields are overwritten repeatedly as scratch, so the statement order defines the result. The
 * state must hold its input words before transform is called, and the results are whatever the
 * fields hold when it returns.
 */
package unnamed;

/**
 * Applies one fixed bitsliced boolean circuit to the words held in the shared state.
 */
final class BitsliceTransform implements BlockTransform {

	/**
	 * Every word the circuit reads and writes lives in this object, so any other holder of the
	 * same BitsliceState instance sees the rewritten fields after a call.
	 */
	private final BitsliceState state;
	
	/**
	 * Keeps the given state by reference without reading or initialising any field. A null state
	 * makes the first statement of transform throw NullPointerException.
	 */
	BitsliceTransform(BitsliceState state) {
		this.state = state;
	}
	
	/**
	 * Each call rewrites the state in place, so two calls in a row do not in general give the
	 * result of one. The outcome depends on every field value present at entry, including scratch
	 * fields left by an earlier call.
	 */
	@Override
	public final void transform(final byte[] in, final byte[] out) {

		// cc, bo and w are read before this method assigns them, so their values come from the
		// state at entry. bQ ends as bQ ^ cc ^ bo ^ w, all taken at their old values.
		this.state.cc ^= this.state.bo;
		this.state.cc ^= this.state.w;
		this.state.bQ ^= this.state.cc;
		// bp keeps only the bits also set in w and then absorbs bS. This reads bS before the next
		// step overwrites it, so swapping the two would change bp.
		this.state.bp &= this.state.w;
		this.state.bp ^= this.state.bS;
		// bS is reset to $ ^ ab and acts as a temporary from here on. cc is rebuilt from it,
		// because cc's folded value was only needed for bQ.
		this.state.bS = this.state.$ ^ this.state.ab;
		this.state.cc = this.state.bS ^ this.state.L;
		// (L | bS) ^ bS equals L & ~bS: a bit set in bS is cleared by the XOR, and a clear one
		// leaves L's bit. Per bit, L=1, bS=0 gives 1 and L=1, bS=1 gives 0.
		this.state.bo = this.state.L | this.state.bS;
		this.state.bo ^= this.state.bS;
		// at absorbs L & ~bS. bo is then recomputed as L | bS, because the XOR changed the
		// previous value; the chain that follows masks it with ~aj and folds it into bN.
		this.state.at ^= this.state.bo;
		this.state.bo = this.state.L | this.state.bS;
		this.state.bo = this.state.bo & ~this.state.aj;
		this.state.bo = this.state.bX ^ this.state.bo;
		this.state.bN ^= this.state.bo;
		// A second chain reuses bo as scratch: ($ & ~L) ^ ab, widened by aj, XOR bG, widened by T,
		// then XOR the at just updated. The result is consumed when it is mixed into the value
		// folded into ag.
		this.state.bo = this.state.$ & ~this.state.L;
		this.state.bo = this.state.ab ^ this.state.bo;
		this.state.bo = this.state.aj | this.state.bo;
		this.state.bo = this.state.bG ^ this.state.bo;
		this.state.bo = this.state.T | this.state.bo;
		this.state.bo = this.state.at ^ this.state.bo;
		// The previous at is no longer needed, so at is reused. It becomes bp ^ (aj & ~(bP ^ (w &
		// ($ ^ o)))).
		this.state.at = this.state.$ ^ this.state.o;
		this.state.at = this.state.at & this.state.w;
		this.state.at = this.state.bP ^ this.state.at;
		this.state.at = this.state.aj & ~this.state.at;
		this.state.at = this.state.bp ^ this.state.at;
		// aT and then x are XOR-updated with that value. The new x immediately feeds aT and at as
		// x & ~O and O | x.
		this.state.aT ^= this.state.at;
		this.state.x ^= this.state.aT;
		this.state.aT = this.state.x & ~this.state.O;
		this.state.at = this.state.O | this.state.x;
		// bP is reassigned as ab & $ and seeds several chains that follow (bG, bD, aL and later bP
		// itself), so it must be computed before any of them.
		this.state.bP = this.state.ab & this.state.$;
		this.state.bG = this.state.bP & this.state.aj;
		this.state.bG = this.state.bJ ^ this.state.bG;
		this.state.bG = this.state.bG & ~this.state.T;
		// bD and aq are folded before bD is reused. aq takes the old bD XOR bP and is then ORed
		// with T, keeping that value until the later bP chain is XORed in.
		this.state.bD ^= this.state.bP;
		this.state.aq ^= this.state.bD;
		this.state.aq = this.state.T | this.state.aq;
		// bD is rebuilt as cc ^ (aj | (bS ^ (bP & ~L))). Here cc is the recomputed bS ^ L, not the
		// value folded into bQ.
		this.state.bD = this.state.bP & ~this.state.L;
		this.state.bD = this.state.bS ^ this.state.bD;
		this.state.bD = this.state.aj | this.state.bD;
		this.state.bD = this.state.cc ^ this.state.bD;
		// aF is XOR-updated, ORed with C, XORed with as and folded into ae. The freshly updated ae
		// then masks O and x into aF and as, overwriting both.
		this.state.aF ^= this.state.bD;
		this.state.aF = this.state.aF | this.state.C;
		this.state.aF = this.state.as ^ this.state.aF;
		this.state.ae ^= this.state.aF;
		this.state.aF = this.state.O & ~this.state.ae;
		this.state.as = this.state.x & ~this.state.ae;
		// bD is reused yet again as aL ^ (L | bP). aL must be read here before the next step
		// overwrites it.
		this.state.bD = this.state.L | this.state.bP;
		this.state.bD = this.state.aL ^ this.state.bD;
		// (bP & ~L) ^ bP equals bP & L: where L is 1 the first term is 0 and the XOR leaves bP,
		// and where L is 0 both terms match and cancel. Per bit, bP=1, L=1 gives 1 and bP=1, L=0
		// gives 0.
		this.state.aL = this.state.bP & ~this.state.L;
		this.state.aL ^= this.state.bP;
		// bS, which is aJ ^ (aL & ~aj), is combined with the masked bG from the earlier chain,
		// widened by C and mixed with the bo chain. The result is XORed into ag.
		this.state.bS = this.state.aL & ~this.state.aj;
		this.state.bS = this.state.aJ ^ this.state.bS;
		this.state.bG = this.state.bS ^ this.state.bG;
		this.state.bG = this.state.bG | this.state.C;
		this.state.bG = this.state.bo ^ this.state.bG;
		// ag is final for this call from here on. The next block derives many terms from d, K, l
		// and ag, all built from ag's new value, so ag's update must come first.
		this.state.ag ^= this.state.bG;
		// bG and bo start from d ANDed with ag and with ~ag. The two bit sets are disjoint, so for
		// any bit at most one of them is 1.
		this.state.bG = this.state.d & this.state.ag;
		this.state.bo = this.state.d & ~this.state.ag;
		this.state.bo = this.state.bo & this.state.l;
		this.state.bo = this.state.ag ^ this.state.bo;
		this.state.bf ^= this.state.ag;
		// aJ and bS both receive d & ag & ~K here. bS then continues (XOR ag) and is folded into
		// cd, while aJ keeps the value for a later mix with B.
		this.state.bS = this.state.ag & ~this.state.K;
		this.state.aJ = this.state.d & this.state.bS;
		this.state.bS = this.state.d & this.state.bS;
		this.state.bS = this.state.ag ^ this.state.bS;
		this.state.cd ^= this.state.bS;
		// bS is masked with ~l and XORed with ag again. It holds this value until it is masked by
		// ~B and mixed with aD after B is updated.
		this.state.bS = this.state.bS & ~this.state.l;
		this.state.bS = this.state.ag ^ this.state.bS;
		// bJ starts as K & ~ag. Because (d & bJ) ^ bJ equals bJ & ~d, bX holds K & ~ag & ~d before
		// the ~l mask.
		this.state.bJ = this.state.K & ~this.state.ag;
		this.state.bX = this.state.d & this.state.bJ;
		this.state.bX = this.state.bJ ^ this.state.bX;
		this.state.bX = this.state.bX & ~this.state.l;
		// bJ is narrowed to d & K & ~ag, turned into l & ~that, then XORed with bf. At this point
		// bf is still the value just folded with ag; it is overwritten on the next step.
		this.state.bJ = this.state.d & this.state.bJ;
		this.state.bJ = this.state.l & ~this.state.bJ;
		this.state.bJ = this.state.bf ^ this.state.bJ;
		// bf becomes K | ag and seeds ba, bG and bA, with bA = bf ^ (d & ~(bf & ~ag)). Since bf &
		// ~ag equals K & ~ag here, the inner term is d & ~(K & ~ag).
		this.state.bf = this.state.K | this.state.ag;
		this.state.ba = this.state.d & ~this.state.bf;
		this.state.bG = this.state.bf ^ this.state.bG;
		this.state.bG = this.state.l & ~this.state.bG;
		this.state.bA = this.state.bf & ~this.state.ag;
		this.state.bA = this.state.d & ~this.state.bA;
		this.state.bA = this.state.bf ^ this.state.bA;
		// bf is reassigned once more to K & ag, the value kept for the later combination with B
		// and t.
		this.state.bf = this.state.K & this.state.ag;
		this.state.aR = this.state.bf ^ this.state.d;
		this.state.aR = this.state.l | this.state.aR;
		// bc = ag & ~bf, which is ag & ~K here. be and am are built from d & ~bc, and be then
		// takes l and cb, reading cb before it is reassigned further down.
		this.state.bc = this.state.ag & ~this.state.bf;
		this.state.be = this.state.d & ~this.state.bc;
		this.state.am = this.state.be & this.state.l;
		this.state.be = this.state.l | this.state.be;
		this.state.be = this.state.cb ^ this.state.be;
		this.state.bc = this.state.d & ~this.state.bc;
		this.state.bc = this.state.bf ^ this.state.bc;
		this.state.aR = this.state.bc ^ this.state.aR;
		// aM is read from the state at entry, since nothing earlier in this call assigns it. It is
		// XORed with bf, masked by l and XORed with cb.
		this.state.aM = this.state.bf ^ this.state.aM;
		this.state.aM = this.state.l & this.state.aM;
		this.state.aM = this.state.cb ^ this.state.aM;
		// cb is rewritten as K ^ ag and, two steps on, XORed with d to give K ^ ag ^ d, which am
		// absorbs. bE in between uses the plain K ^ ag form.
		this.state.cb = this.state.K ^ this.state.ag;
		this.state.bE = this.state.d & ~this.state.cb;
		this.state.bE = this.state.bf ^ this.state.bE;
		this.state.bG = this.state.bE ^ this.state.bG;
		this.state.cb ^= this.state.d;
		this.state.am = this.state.cb ^ this.state.am;
		// bZ is XOR-folded with aL, ORed with T, XORed with bd, masked by ~C and XORed with bN,
		// and the result updates h. bd is read from the entry state, because it is first assigned
		// further down.
		this.state.bZ = this.state.aL ^ this.state.bZ;
		this.state.bZ = this.state.T | this.state.bZ;
		this.state.bZ = this.state.bd ^ this.state.bZ;
		this.state.bZ = this.state.bZ & ~this.state.C;
		this.state.bZ = this.state.bN ^ this.state.bZ;
		this.state.h ^= this.state.bZ;
		// bP = ab & ~(ab & $) equals ab & ~$. It is widened by L and mixed with bW, then split: aj
		// & ~bP reaches ak through cc, and bP & ~aj joins bD and then aq on the way to updating f.
		this.state.bP = this.state.ab & ~this.state.bP;
		this.state.bP = this.state.L | this.state.bP;
		this.state.bP = this.state.bW ^ this.state.bP;
		this.state.bW = this.state.aj & ~this.state.bP;
		this.state.bW = this.state.cc ^ this.state.bW;
		this.state.ak ^= this.state.bW;
		this.state.bP = this.state.bP & ~this.state.aj;
		this.state.bP = this.state.bD ^ this.state.bP;
		this.state.aq ^= this.state.bP;
		this.state.aq = this.state.aq & ~this.state.C;
		this.state.aq = this.state.ak ^ this.state.aq;
		// f is XOR-updated, and the next steps form the combinations of f and D. Several coincide:
		// ak, bW and bZ all equal f & D, aq, cc and bN start as f & ~D, and bP equals bD. Each
		// copy is later modified differently.
		this.state.f ^= this.state.aq;
		this.state.aq = this.state.f & ~this.state.D;
		this.state.ak = this.state.f & this.state.D;
		this.state.bP = this.state.ak & ~this.state.v;
		this.state.bD = this.state.ak & ~this.state.v;
		this.state.bW = this.state.f & this.state.D;
		// (f & ~D) ^ D equals f | D: with D=1 the left term is 0 and the XOR gives 1, and with D=0
		// it gives f.
		this.state.cc = this.state.f & ~this.state.D;
		this.state.cc ^= this.state.D;
		this.state.bZ = this.state.f & this.state.D;
		this.state.bN = this.state.f & ~this.state.D;
		// bd is overwritten as g & ~$. It is folded into bu here and into an later, so it must
		// stay unchanged until both uses.
		this.state.bd = this.state.g & ~this.state.$;
		this.state.bu ^= this.state.bd;
		this.state.bu = this.state.bu & ~this.state.aj;
		this.state.bu = this.state.bp ^ this.state.bu;
		// bu becomes bp ^ ((bu ^ bd) & ~aj), is folded into bT, and bT is folded into B. B is
		// final for this call from here, and the following block combines it with lane and aa.
		this.state.bT ^= this.state.bu;
		this.state.B ^= this.state.bT;
		// aJ, bA and bX each take the form t2 ^ (B | t1): aJ = bo ^ (B | aJ), bA = bc ^ (B | bA),
		// bX = aR ^ (B | bX). Here bo, bc and aR still carry the values from the ag block.
		this.state.aJ = this.state.B | this.state.aJ;
		this.state.aJ = this.state.bo ^ this.state.aJ;
		this.state.bA = this.state.B | this.state.bA;
		this.state.bA = this.state.bc ^ this.state.bA;
		this.state.bX = this.state.B | this.state.bX;
		this.state.bX = this.state.aR ^ this.state.bX;
		// bL is read from the entry state and flipped wherever B is set.
		this.state.bL = this.state.B ^ this.state.bL;
		// bc = (lane | B) & ~B reduces to lane & ~B, the same value aB receives a few steps later.
		this.state.aR = this.state.lane | this.state.B;
		this.state.bc = this.state.aR & ~this.state.B;
		this.state.bo = this.state.aa & ~this.state.bc;
		this.state.bo = this.state.lane ^ this.state.bo;
		// aR ^ (aa & ~aR) equals aR | aa: where aR is 1 the result is 1, and where it is 0 the
		// result is aa. bT therefore ends as lane | B | aa, while bu keeps aa & ~aR.
		this.state.bT = this.state.aa & ~this.state.aR;
		this.state.bT = this.state.aR ^ this.state.bT;
		this.state.bu = this.state.aa & ~this.state.aR;
		// bp becomes lane & B. aL, cb and bE all start from aa & bp, and cb keeps that product
		// unchanged.
		this.state.bp = this.state.lane & this.state.B;
		this.state.aL = this.state.aa & this.state.bp;
		this.state.aL = this.state.lane ^ this.state.aL;
		this.state.cb = this.state.aa & this.state.bp;
		this.state.bE = this.state.aa & this.state.bp;
		this.state.bE = this.state.B ^ this.state.bE;
		// aB = lane & ~B, and bn, ax, aH, aQ, cf and the final aB are derived from it. aQ and the
		// final aB hold the same product aa & aB, while aH and cf XOR it with B and bp
		// respectively.
		this.state.aB = this.state.lane & ~this.state.B;
		this.state.bu = this.state.aB ^ this.state.bu;
		this.state.bn = this.state.aa & this.state.aB;
		this.state.ax = this.state.aB ^ this.state.aa;
		this.state.aH = this.state.aa & this.state.aB;
		this.state.aH = this.state.B ^ this.state.aH;
		this.state.aQ = this.state.aa & this.state.aB;
		this.state.cf = this.state.aa & this.state.aB;
		this.state.cf = this.state.bp ^ this.state.cf;
		this.state.aB = this.state.aa & this.state.aB;
		// bf (K & ag from the ag block) is masked with ~B and XORed with ba, which still holds d &
		// ~(K | ag). ba is overwritten right after.
		this.state.bf = this.state.bf & ~this.state.B;
		this.state.bf = this.state.ba ^ this.state.bf;
		this.state.ba = this.state.aa & this.state.B;
		this.state.ba = this.state.bp ^ this.state.ba;
		// cg = B & ~lane seeds bn, and cg is then narrowed with aa to give aa & B & ~lane.
		this.state.cg = this.state.B & ~this.state.lane;
		this.state.bn = this.state.cg ^ this.state.bn;
		this.state.cg = this.state.aa & this.state.cg;
		// bG is finished as bJ ^ (B | bG). bJ is then reused as lane ^ (aa & B).
		this.state.bG = this.state.B | this.state.bG;
		this.state.bG = this.state.bJ ^ this.state.bG;
		this.state.bJ = this.state.aa & this.state.B;
		this.state.bJ = this.state.lane ^ this.state.bJ;
		// cd and be receive their last B-dependent layer: each is masked by ~B and XORed with aM
		// or am from the ag block.
		this.state.cd = this.state.cd & ~this.state.B;
		this.state.cd = this.state.aM ^ this.state.cd;
		this.state.be = this.state.be & ~this.state.B;
		this.state.be = this.state.am ^ this.state.be;
		// am is set to lane ^ B. aM and am then both take aa & ~(lane ^ B), but am is finally
		// XORed with lane while aM keeps the product. cg and aQ are XORed with lane ^ B before am
		// changes.
		this.state.am = this.state.lane ^ this.state.B;
		this.state.aM = this.state.aa & ~this.state.am;
		this.state.cg = this.state.am ^ this.state.cg;
		this.state.aQ = this.state.am ^ this.state.aQ;
		this.state.am = this.state.aa & ~this.state.am;
		this.state.am = this.state.lane ^ this.state.am;
		// bS is masked by ~B and XORed with aD, a field this method reads but never assigns.
		this.state.bS = this.state.bS & ~this.state.B;
		this.state.bS = this.state.aD ^ this.state.bS;
		// an, bq and aP are folded in sequence, so aP absorbs bd through both an and bq. aP is
		// then masked by ~E, XORed with k and folded into M.
		this.state.an ^= this.state.bd;
		this.state.bq ^= this.state.an;
		this.state.aP ^= this.state.bq;
		this.state.aP = this.state.E & ~this.state.aP;
		this.state.aP = this.state.k ^ this.state.aP;
		this.state.M ^= this.state.aP;
		// aP and k both become v & ~M, and bq and an both become M | v. Both pairs are refined
		// separately once G is known.
		this.state.aP = this.state.v & ~this.state.M;
		this.state.k = this.state.v & ~this.state.M;
		this.state.bq = this.state.M | this.state.v;
		this.state.an = this.state.M | this.state.v;
		// (o | $) ^ $ equals o & ~$. Masked by w and XORed with bY, it is folded into aK, whose ~E
		// mask and bQ mix give the update for j.
		this.state.bd = this.state.o | this.state.$;
		this.state.bd ^= this.state.$;
		this.state.bd = this.state.bd & this.state.w;
		this.state.bd = this.state.bY ^ this.state.bd;
		this.state.aK ^= this.state.bd;
		this.state.aK = this.state.E & ~this.state.aK;
		this.state.aK = this.state.bQ ^ this.state.aK;
		this.state.j ^= this.state.aK;
		// aY is masked by ~G, XORed with bH and folded into aA. aA is widened by ac, XORed with bs
		// and folded into J, which is final from here and acts as a per-bit selector for the block
		// that follows.
		this.state.aY = this.state.aY & ~this.state.G;
		this.state.aY = this.state.bH ^ this.state.aY;
		this.state.aA ^= this.state.aY;
		this.state.aA = this.state.ac | this.state.aA;
		this.state.aA = this.state.bs ^ this.state.aA;
		this.state.J ^= this.state.aA;
		// Each term here has the shape (J & x) ^ y or (J & ~x) ^ y: where a bit of J is 0 the
		// result is just y, and where it is 1, y is XORed with x or ~x. Per bit, J=1, x=1, y=0
		// gives 1, and J=0 gives y.
		this.state.ao = this.state.J & this.state.ao;
		this.state.ao = this.state.p ^ this.state.ao;
		// ao, au and bt are widened or masked with ah, and p, av and bm with by, before they are
		// combined. p is read by the ao chain before it is reassigned from J & av.
		this.state.ao = this.state.ao | this.state.ah;
		this.state.p = this.state.J & this.state.av;
		this.state.p = this.state.al ^ this.state.p;
		this.state.p = this.state.by | this.state.p;
		this.state.bI = this.state.J & this.state.bI;
		this.state.bI = this.state.aO ^ this.state.bI;
		this.state.ay = this.state.J & ~this.state.ay;
		this.state.ay = this.state.bw ^ this.state.ay;
		this.state.au = this.state.J & this.state.au;
		this.state.au = this.state.aw ^ this.state.au;
		this.state.au = this.state.au | this.state.ah;
		this.state.aw = this.state.J & ~this.state.bm;
		this.state.aw = this.state.az ^ this.state.aw;
		// p ends as aw ^ (by | (al ^ (J & av))). av is recomputed separately from the same J & av
		// product with bM, because at this point av still holds its entry value.
		this.state.p = this.state.aw ^ this.state.p;
		this.state.av = this.state.J & this.state.av;
		this.state.av = this.state.bM ^ this.state.av;
		this.state.av = this.state.by | this.state.av;
		this.state.bt = this.state.J & this.state.bt;
		this.state.bt = this.state.ar ^ this.state.bt;
		this.state.bt = this.state.bt & ~this.state.ah;
		this.state.aE = this.state.J & ~this.state.aE;
		this.state.aE = this.state.ap ^ this.state.aE;
		this.state.ao = this.state.aE ^ this.state.ao;
		// n is XOR-updated with ao and is final for this call. The block that follows mixes n with
		// D and f in every sign combination and then with v and lane.
		this.state.n ^= this.state.ao;
		// ao = D & n joins bZ, which still holds f & D, so bZ becomes (f & D) ^ (D & n) before
		// being widened by v.
		this.state.ao = this.state.D & this.state.n;
		this.state.bZ = this.state.ao ^ this.state.bZ;
		this.state.bZ = this.state.v | this.state.bZ;
		// aE = ao ^ (f & ~(D & ~ao)). Since ao is D & n, D & ~ao is D & ~n.
		this.state.aE = this.state.D & ~this.state.ao;
		this.state.aE = this.state.f & ~this.state.aE;
		this.state.aE = this.state.ao ^ this.state.aE;
		// ap and ar start from f & ao and f & n. ar is later widened by v and XORed with D ^ n.
		this.state.ap = this.state.f & this.state.ao;
		this.state.ar = this.state.f & this.state.n;
		this.state.bM = this.state.ar & ~this.state.v;
		this.state.bM = this.state.cc ^ this.state.bM;
		this.state.ar = this.state.v | this.state.ar;
		// aw = (D & ~n) ^ f. It joins bD, which still holds ak & ~v, and the sum is masked with
		// ~lane.
		this.state.aw = this.state.D & ~this.state.n;
		this.state.aw ^= this.state.f;
		this.state.bD = this.state.aw ^ this.state.bD;
		this.state.bD = this.state.bD & ~this.state.lane;
		// az = n & ~D is reused several times here: bw = ao ^ (f & az), widened by v and XORed
		// with aE; bW gains az; and az itself is later widened by v.
		this.state.az = this.state.n & ~this.state.D;
		this.state.bw = this.state.f & this.state.az;
		this.state.bw = this.state.ao ^ this.state.bw;
		this.state.bw = this.state.v | this.state.bw;
		this.state.bw = this.state.aE ^ this.state.bw;
		this.state.bW = this.state.az ^ this.state.bW;
		// aE is rebuilt from bW & ~v, so the earlier aE must already have been consumed by bw on
		// the step before.
		this.state.aE = this.state.bW & ~this.state.v;
		this.state.aE = this.state.aq ^ this.state.aE;
		this.state.aE = this.state.aE & ~this.state.lane;
		this.state.aE = this.state.bM ^ this.state.aE;
		// bW is narrowed to v & ~bW, XORed with aq (f & ~D) and widened by lane.
		this.state.bW = this.state.v & ~this.state.bW;
		this.state.bW = this.state.aq ^ this.state.bW;
		this.state.bW = this.state.lane | this.state.bW;
		this.state.bM = this.state.az & ~this.state.lane;
		this.state.az = this.state.az | this.state.v;
		// ao is reused as n | D. aO = ao ^ f is folded into bZ, and aO is then reused as ao & ~D,
		// which is n & ~D.
		this.state.ao = this.state.n | this.state.D;
		this.state.aO = this.state.ao ^ this.state.f;
		this.state.bZ = this.state.aO ^ this.state.bZ;
		this.state.aO = this.state.ao & ~this.state.D;
		// bN, still f & ~D, absorbs n & ~D to give (f ^ n) & ~D. It is then widened by v in two
		// ways, one feeding al and one feeding bW.
		this.state.bN = this.state.aO ^ this.state.bN;
		this.state.al = this.state.bN | this.state.v;
		this.state.al = this.state.ak ^ this.state.al;
		this.state.al = this.state.al & ~this.state.lane;
		this.state.bN = this.state.bN | this.state.v;
		this.state.bN = this.state.aw ^ this.state.bN;
		this.state.bW = this.state.bN ^ this.state.bW;
		// bN = ao ^ (f & ~ao) equals ao | f, that is n | D | f. v & ~bN then keeps v only where
		// all three are 0.
		this.state.bN = this.state.f & ~this.state.ao;
		this.state.bN = this.state.ao ^ this.state.bN;
		this.state.bN = this.state.v & ~this.state.bN;
		this.state.bN = this.state.cc ^ this.state.bN;
		this.state.bM = this.state.bN ^ this.state.bM;
		// bN is reset to n ^ D and reused by cc, ar, bP and ap. cc combines it with f and aO
		// before az absorbs it.
		this.state.bN = this.state.n ^ this.state.D;
		this.state.cc = this.state.f & this.state.bN;
		this.state.cc = this.state.aO ^ this.state.cc;
		this.state.az = this.state.cc ^ this.state.az;
		this.state.az = this.state.az & ~this.state.lane;
		this.state.az = this.state.bw ^ this.state.az;
		this.state.ar = this.state.bN ^ this.state.ar;
		this.state.bD = this.state.ar ^ this.state.bD;
		// bP, still ak & ~v, becomes bZ ^ (lane | (bN ^ bP)). ap likewise mixes bN with f & ao,
		// masks with v and adds aq.
		this.state.bP = this.state.bN ^ this.state.bP;
		this.state.bP = this.state.lane | this.state.bP;
		this.state.bP = this.state.bZ ^ this.state.bP;
		this.state.ap = this.state.bN ^ this.state.ap;
		this.state.ap = this.state.v & this.state.ap;
		this.state.ap = this.state.aq ^ this.state.ap;
		this.state.al = this.state.ap ^ this.state.al;
		// bj, bm and bb follow the same J-select pattern as before. bb's result, after the ~ah
		// mask and ay, is folded into t, which is final from here.
		this.state.bj = this.state.J & this.state.bj;
		this.state.bj = this.state.bz ^ this.state.bj;
		this.state.av = this.state.bj ^ this.state.av;
		this.state.bm = this.state.J & ~this.state.bm;
		this.state.bm = this.state.bB ^ this.state.bm;
		this.state.bm = this.state.bm | this.state.by;
		this.state.bb = this.state.J & ~this.state.bb;
		this.state.bb = this.state.bi ^ this.state.bb;
		this.state.bb = this.state.bb & ~this.state.ah;
		this.state.bb = this.state.ay ^ this.state.bb;
		this.state.t ^= this.state.bb;
		// bf, aJ, bA and cd each combine a t-gated term with a partner from the B block, so where
		// t is 0 only the partner survives. Their outputs are folded into A, E, X and ab.
		this.state.bf = this.state.t & ~this.state.bf;
		this.state.bf = this.state.be ^ this.state.bf;
		this.state.A ^= this.state.bf;
		this.state.aJ = this.state.aJ & this.state.t;
		this.state.aJ = this.state.bS ^ this.state.aJ;
		this.state.E ^= this.state.aJ;
		this.state.bA = this.state.t & ~this.state.bA;
		this.state.bA = this.state.bG ^ this.state.bA;
		this.state.X ^= this.state.bA;
		this.state.cd = this.state.t & ~this.state.cd;
		this.state.cd = this.state.bX ^ this.state.cd;
		this.state.ab ^= this.state.cd;
		// bl is rebuilt from J and bK and joined into bm, and (af & bm) ^ av updates ai. ai is
		// final from here, and the next block gates many B-block terms with it.
		this.state.bl = this.state.J & ~this.state.bl;
		this.state.bl = this.state.bK ^ this.state.bl;
		this.state.bm = this.state.bl ^ this.state.bm;
		this.state.bl = this.state.af & this.state.bm;
		this.state.bl = this.state.av ^ this.state.bl;
		this.state.ai ^= this.state.bl;
		// Terms here take the form (x & ~ai) ^ y or (ai | x) ^ y, then are gated with K or ~K.
		// Where ai is 1, the first form drops x and the second gives 1 ^ y, that is ~y.
		this.state.bl = this.state.cf & ~this.state.ai;
		this.state.bl = this.state.am ^ this.state.bl;
		this.state.bl = this.state.K & ~this.state.bl;
		this.state.am = this.state.bo & ~this.state.ai;
		this.state.am = this.state.bE ^ this.state.am;
		this.state.aR = this.state.aR & ~this.state.ai;
		this.state.aR = this.state.aL ^ this.state.aR;
		this.state.aR = this.state.K & ~this.state.aR;
		this.state.aH = this.state.aH & ~this.state.ai;
		this.state.aH = this.state.bo ^ this.state.aH;
		this.state.aL = this.state.ai & ~this.state.bn;
		this.state.aL = this.state.bp ^ this.state.aL;
		this.state.bT = this.state.bT & ~this.state.ai;
		this.state.bT = this.state.B ^ this.state.bT;
		// aR and bT are assembled from several ai- and K-gated terms, widened by S and folded into
		// i.
		this.state.aR = this.state.bT ^ this.state.aR;
		this.state.aR = this.state.S | this.state.aR;
		this.state.bT = this.state.bo & ~this.state.ai;
		this.state.bT = this.state.cf ^ this.state.bT;
		this.state.bT = this.state.K & this.state.bT;
		this.state.bJ = this.state.ai | this.state.bJ;
		this.state.bJ = this.state.ax ^ this.state.bJ;
		this.state.bT = this.state.bJ ^ this.state.bT;
		this.state.aR = this.state.bT ^ this.state.aR;
		this.state.i ^= this.state.aR;
		// al from the n block is masked by ~ai, XORed with bW and folded into C. C is final from
		// here and is crossed with ab into masks used by the L block.
		this.state.al = this.state.al & ~this.state.ai;
		this.state.al = this.state.bW ^ this.state.al;
		this.state.C ^= this.state.al;
		// Some of these masks coincide. aR = (C | ab) & ~ab equals C & ~ab, the same as ax, and bJ
		// = ab & ~(ab & C) equals ab & ~C, the same as bK; bT is C & ab and bE is C ^ ab.
		this.state.al = this.state.C | this.state.ab;
		this.state.aR = this.state.al & ~this.state.ab;
		this.state.bT = this.state.ab & this.state.C;
		this.state.bJ = this.state.ab & ~this.state.bT;
		this.state.ax = this.state.C & ~this.state.ab;
		this.state.bE = this.state.C ^ this.state.ab;
		this.state.bK = this.state.ab & ~this.state.C;
		// aQ and bc take their last ai layer, and bc is gated by ~K and XORed with aH.
		this.state.aQ = this.state.aQ & ~this.state.ai;
		this.state.aQ = this.state.bc ^ this.state.aQ;
		this.state.bc = this.state.ai | this.state.cg;
		this.state.bc = this.state.bu ^ this.state.bc;
		this.state.bc = this.state.K & ~this.state.bc;
		this.state.bc = this.state.aH ^ this.state.bc;
		// aE from the n block is widened by ai and XORed with bD, which still holds ar ^ bD from
		// that block, and with by. bD is then free for reuse.
		this.state.aE = this.state.ai | this.state.aE;
		this.state.aE = this.state.bD ^ this.state.aE;
		this.state.aE ^= this.state.by;
		// bD is rebuilt from ai & ~lane, cf, K, aL, S and bc and folded into g.
		this.state.bD = this.state.ai & ~this.state.lane;
		this.state.bD = this.state.cf ^ this.state.bD;
		this.state.bD = this.state.K & this.state.bD;
		this.state.bD = this.state.aL ^ this.state.bD;
		this.state.bD = this.state.S | this.state.bD;
		this.state.bD = this.state.bc ^ this.state.bD;
		this.state.g ^= this.state.bD;
		// cb, still aa & bp from the B block, is masked by ~ai, XORed with aB, gated by ~K and
		// XORed with am. It is combined with az further down.
		this.state.cb = this.state.cb & ~this.state.ai;
		this.state.cb = this.state.aB ^ this.state.cb;
		this.state.cb = this.state.K & ~this.state.cb;
		this.state.cb = this.state.am ^ this.state.cb;
		// ba and bl are merged. az, still the n-block value, is gated with ai and XORed with bW to
		// update y, and az is then reused.
		this.state.ba = this.state.ai | this.state.ba;
		this.state.ba = this.state.bn ^ this.state.ba;
		this.state.bl = this.state.ba ^ this.state.bl;
		this.state.az = this.state.ai & ~this.state.az;
		this.state.az = this.state.bW ^ this.state.az;
		this.state.y ^= this.state.az;
		this.state.az = this.state.lane & ~this.state.ai;
		this.state.az = this.state.bL ^ this.state.az;
		this.state.az = this.state.K & ~this.state.az;
		// bM from the n block is masked by ~ai and XORed with bP to update N, and then E and N are
		// crossed. bM, bP, bW, bn and am all equal E & N here, bL is E & ~N, and ba = (E & ~N) ^ N
		// equals E | N.
		this.state.bM = this.state.bM & ~this.state.ai;
		this.state.bM = this.state.bP ^ this.state.bM;
		this.state.N ^= this.state.bM;
		this.state.bM = this.state.E & this.state.N;
		this.state.bP = this.state.E & this.state.N;
		this.state.bL = this.state.E & ~this.state.N;
		this.state.bW = this.state.E & this.state.N;
		this.state.ba = this.state.E & ~this.state.N;
		this.state.ba = this.state.N ^ this.state.ba;
		this.state.bn = this.state.E & this.state.N;
		this.state.am = this.state.E & this.state.N;
		// bo from the B block is widened by ai, XORed with aM and joined with az, which is K &
		// ~(bL ^ (lane & ~ai)). The result is masked by ~S and XORed with cb to update ah, and az
		// is reused as ah ^ C.
		this.state.bo = this.state.ai | this.state.bo;
		this.state.bo = this.state.aM ^ this.state.bo;
		this.state.az = this.state.bo ^ this.state.az;
		this.state.az = this.state.az & ~this.state.S;
		this.state.az = this.state.cb ^ this.state.az;
		this.state.ah = this.state.az ^ this.state.ah;
		this.state.az = this.state.ah ^ this.state.C;
		// bp (lane & B) is gated by ai, cg and ~K, mixed with aQ, widened by S, XORed with bl and
		// with af. It is kept for the P block, where it gates many terms.
		this.state.bp = this.state.ai | this.state.bp;
		this.state.bp = this.state.cg ^ this.state.bp;
		this.state.bp = this.state.K & ~this.state.bp;
		this.state.bp = this.state.aQ ^ this.state.bp;
		this.state.bp = this.state.S | this.state.bp;
		this.state.bp = this.state.bl ^ this.state.bp;
		this.state.bp = this.state.bp ^ this.state.af;
		this.state.bm = this.state.bm | this.state.af;
		this.state.bm = this.state.av ^ this.state.bm;
		this.state.Y ^= this.state.bm;
		// bm = (I & ~(z | Y)) ^ Y equals Y | (I & ~z). Where Y is 1 the AND term is 0 and the XOR
		// gives 1, and where Y is 0 the result is I & ~z.
		this.state.bm = this.state.z | this.state.Y;
		this.state.bm = this.state.I & ~this.state.bm;
		this.state.bm ^= this.state.Y;
		// av = Y & ~z, and bl = Y & ~av equals Y & z, which aQ widens with Q.
		this.state.av = this.state.Y & ~this.state.z;
		this.state.bl = this.state.Y & ~this.state.av;
		this.state.aQ = this.state.Q | this.state.bl;
		// cg and cb both start as I & av. cg becomes av ^ cg, that is av & ~I, while cb keeps the
		// product.
		this.state.cg = this.state.I & this.state.av;
		this.state.cg = this.state.av ^ this.state.cg;
		// bU is folded with av, masked by ~Q, XORed with br (still its entry value) and gated by
		// d. After mixing with bx ^ av, it is gated by ~ag.
		this.state.bU ^= this.state.av;
		this.state.bU = this.state.bU & ~this.state.Q;
		this.state.bU = this.state.br ^ this.state.bU;
		this.state.bU = this.state.d & this.state.bU;
		this.state.cb = this.state.I & this.state.av;
		this.state.bx = this.state.av ^ this.state.bx;
		this.state.bU = this.state.bx ^ this.state.bU;
		this.state.bU = this.state.bU & ~this.state.ag;
		this.state.bx = this.state.I & ~this.state.Y;
		// ((aW ^ Y) & ~Q) ^ Y selects per bit: where Q is 1 the result is Y, and where Q is 0 it
		// is the entry aW. For example, aW=1, Y=0, Q=0 gives 1, and the same with Q=1 gives 0.
		this.state.aW ^= this.state.Y;
		this.state.aW = this.state.aW & ~this.state.Q;
		this.state.aW ^= this.state.Y;
		this.state.aW = this.state.d & this.state.aW;
		this.state.aW = this.state.bm ^ this.state.aW;
		this.state.aW = this.state.ag | this.state.aW;
		// bm is reused as (Y & ~Q) ^ cg, gated by d, XORed with the entry bg and widened by ag. bg
		// is overwritten right after.
		this.state.bm = this.state.Y & ~this.state.Q;
		this.state.bm = this.state.cg ^ this.state.bm;
		this.state.bm = this.state.d & this.state.bm;
		this.state.bm = this.state.bg ^ this.state.bm;
		this.state.bm = this.state.ag | this.state.bm;
		// bg = z & ~Y seeds bo, cb and aM. bg itself is then narrowed by I, XORed with z, masked
		// by Q and inverted under d.
		this.state.bg = this.state.z & ~this.state.Y;
		this.state.bo = this.state.I & ~this.state.bg;
		this.state.bo = this.state.Y ^ this.state.bo;
		this.state.bo = this.state.Q | this.state.bo;
		this.state.bo = this.state.cb ^ this.state.bo;
		this.state.bo = this.state.d & this.state.bo;
		this.state.cb = this.state.I & ~this.state.bg;
		this.state.cb = this.state.cb & ~this.state.Q;
		this.state.aM = this.state.bg & ~this.state.Q;
		this.state.bg = this.state.I & this.state.bg;
		this.state.bg = this.state.z ^ this.state.bg;
		this.state.bg = this.state.bg & this.state.Q;
		this.state.bg = this.state.d & ~this.state.bg;
		// aB = z & Y feeds bD, which ends as d & ~(cg ^ ((Y ^ (I & aB)) & ~Q)).
		this.state.aB = this.state.z & this.state.Y;
		this.state.bD = this.state.I & this.state.aB;
		this.state.bD = this.state.Y ^ this.state.bD;
		this.state.bD = this.state.bD & ~this.state.Q;
		this.state.bD = this.state.cg ^ this.state.bD;
		this.state.bD = this.state.d & ~this.state.bD;
		// aB is reused as ((aB ^ I) & Q) ^ br and gated by d. br still holds its entry value here
		// and is reassigned to z ^ Y on the next step.
		this.state.aB = this.state.aB ^ this.state.I;
		this.state.aB = this.state.aB & this.state.Q;
		this.state.aB = this.state.br ^ this.state.aB;
		this.state.aB = this.state.d & this.state.aB;
		// br = z ^ Y is reused by cg, aQ, bx and bl. cg = bl ^ (I & ~br) is added into aQ, and aQ
		// then absorbs aB.
		this.state.br = this.state.z ^ this.state.Y;
		this.state.cg = this.state.I & ~this.state.br;
		this.state.cg = this.state.bl ^ this.state.cg;
		this.state.aQ = this.state.cg ^ this.state.aQ;
		this.state.aB = this.state.aQ ^ this.state.aB;
		this.state.aQ = this.state.br ^ this.state.I;
		this.state.cg = this.state.aQ ^ this.state.Q;
		this.state.bg = this.state.cg ^ this.state.bg;
		this.state.aW = this.state.bg ^ this.state.aW;
		this.state.a ^= this.state.aW;
		// ba (E | N from the N step) keeps only the bits where a is 0, and aW is reused as a & E.
		this.state.ba = this.state.ba & ~this.state.a;
		this.state.aW = this.state.a & this.state.E;
		// bx, cb, bD and bm are chained and folded into c. c is final from here and is crossed
		// with X into masks reused by the P block: bm is c ^ X, bD is c | X, cb and bx both equal
		// c & ~X, bg is X & c and cg is X & ~c.
		this.state.bx = this.state.br ^ this.state.bx;
		this.state.cb = this.state.bx ^ this.state.cb;
		this.state.bD = this.state.cb ^ this.state.bD;
		this.state.bm = this.state.bD ^ this.state.bm;
		this.state.c ^= this.state.bm;
		this.state.bm = this.state.c ^ this.state.X;
		this.state.bD = this.state.c | this.state.X;
		this.state.cb = this.state.bD & ~this.state.X;
		this.state.bx = this.state.c & ~this.state.X;
		this.state.bg = this.state.X & this.state.c;
		this.state.cg = this.state.X & ~this.state.bg;
		// bl = av ^ (I & br) is combined with aM (bg & ~Q), gated by d and ag, XORed with aB and
		// folded into u. az then loses the bits set in u.
		this.state.bl = this.state.I & this.state.br;
		this.state.bl = this.state.av ^ this.state.bl;
		this.state.aM = this.state.bl ^ this.state.aM;
		this.state.bl = this.state.d & this.state.aM;
		this.state.bl = this.state.aM ^ this.state.bl;
		this.state.bl = this.state.ag | this.state.bl;
		this.state.bl = this.state.aB ^ this.state.bl;
		this.state.u ^= this.state.bl;
		this.state.az = this.state.az & ~this.state.u;
		// bl = br ^ (I & ~br) equals br | I. Widened by Q and XORed with aQ (br ^ I) and with bo,
		// it updates o through bU.
		this.state.bl = this.state.I & ~this.state.br;
		this.state.bl = this.state.br ^ this.state.bl;
		this.state.bl = this.state.Q | this.state.bl;
		this.state.bl = this.state.aQ ^ this.state.bl;
		this.state.bo = this.state.bl ^ this.state.bo;
		this.state.bU = this.state.bo ^ this.state.bU;
		this.state.o ^= this.state.bU;
		// bv and bt follow the J-select pattern, and their sum updates b, which is final from
		// here. The next block crosses b with x, O, ae and j.
		this.state.bv = this.state.J & ~this.state.bv;
		this.state.bv = this.state.aC ^ this.state.bv;
		this.state.bt = this.state.bv ^ this.state.bt;
		this.state.b ^= this.state.bt;
		// bR, aQ, ca, aX, bC, aS and aU in this block are each combined with b from their earlier
		// value and then mixed with j. For example, bR becomes j & ~(bV ^ (b | bR)), with bV still
		// holding its entry value.
		this.state.bR = this.state.b | this.state.bR;
		this.state.bR = this.state.bV ^ this.state.bR;
		this.state.bR = this.state.j & ~this.state.bR;
		// bV = x & b, and bt = b & ~bV equals b & ~x. bv, aC, bU and at are built from them, and
		// bt is then reused as (b & ~x) ^ O.
		this.state.bV = this.state.x & this.state.b;
		this.state.bt = this.state.b & ~this.state.bV;
		this.state.bv = this.state.O | this.state.bt;
		this.state.bv = this.state.bV ^ this.state.bv;
		this.state.aC = this.state.ae | this.state.bv;
		this.state.bU = this.state.ae | this.state.bt;
		this.state.at = this.state.bt ^ this.state.at;
		this.state.bt = this.state.bt ^ this.state.O;
		// bo is computed twice from O | bV. It is first b ^ (O | bV) for aT, then bV ^ (O | bV),
		// which equals O & ~bV, before being widened with ae.
		this.state.bo = this.state.O | this.state.bV;
		this.state.bo = this.state.b ^ this.state.bo ;
		this.state.aT = this.state.bV ^ this.state.aT;
		this.state.aT = this.state.ae | this.state.aT;
		this.state.aT = this.state.bo ^ this.state.aT;
		this.state.bo = this.state.O | this.state.bV;
		this.state.bo = this.state.bV ^ this.state.bo;
		this.state.bo = this.state.ae | this.state.bo;
		this.state.bl = this.state.O | this.state.bV;
		this.state.aQ = this.state.aV & this.state.b;
		this.state.aQ = this.state.ca ^ this.state.aQ;
		this.state.aQ = this.state.j & ~this.state.aQ;
		// br = b & ~O, and aB = bt ^ (ae | br), where bt is now (b & ~x) ^ O.
		this.state.br = this.state.b & ~this.state.O;
		this.state.aB = this.state.ae | this.state.br;
		this.state.aB = this.state.bt ^ this.state.aB;
		// aV is narrowed with ~b and XORed with bF, both read from their entry values, and joins
		// bR. ca is built from b | ca and bk before bk is reassigned to x & ~b.
		this.state.aV = this.state.aV & ~this.state.b;
		this.state.aV = this.state.bF ^ this.state.aV;
		this.state.bR = this.state.aV ^ this.state.bR;
		this.state.ca = this.state.b | this.state.ca;
		this.state.ca = this.state.bk ^ this.state.ca;
		this.state.bk = this.state.x & ~this.state.b;
		this.state.aX = this.state.b | this.state.aX;
		this.state.aX = this.state.bO ^ this.state.aX;
		this.state.aQ = this.state.aX ^ this.state.aQ;
		// bC = bF ^ (bC & b) still uses the entry bF. bF is reassigned to x ^ b on the next step,
		// and later steps use that value.
		this.state.bC = this.state.bC & this.state.b;
		this.state.bC = this.state.bF ^ this.state.bC;
		this.state.bF = this.state.x ^ this.state.b;
		this.state.bl = this.state.bF ^ this.state.bl;
		this.state.bl = this.state.bl & ~this.state.ae;
		// aX starts as bF & ~O with bF = x ^ b. aV is first used as bk ^ (O | bF) to update as,
		// then recomputed as x ^ (bF & ~O).
		this.state.aX = this.state.bF & ~this.state.O;
		this.state.aV = this.state.O | this.state.bF;
		this.state.aV = this.state.bk ^ this.state.aV;
		this.state.as = this.state.aV ^ this.state.as;
		this.state.aV = this.state.bF & ~this.state.O;
		this.state.aV = this.state.x ^ this.state.aV;
		// aS = ca ^ (j & (bO ^ (aS & ~b))) yields two updates: aj absorbs bR ^ (ae & ~aS) and Z
		// absorbs bR ^ (aS & ~ae). Where ae is 1, Z gets plain bR; where it is 0, aj does.
		this.state.aS = this.state.aS & ~this.state.b;
		this.state.aS = this.state.bO ^ this.state.aS;
		this.state.aS = this.state.j & this.state.aS;
		this.state.aS = this.state.ca ^ this.state.aS;
		this.state.ca = this.state.ae & ~this.state.aS;
		this.state.ca = this.state.bR ^ this.state.ca;
		this.state.aj ^= this.state.ca;
		this.state.aS = this.state.aS & ~this.state.ae;
		this.state.aS = this.state.bR ^ this.state.aS;
		this.state.Z ^= this.state.aS;
		// aS and bR both equal Z | A. ca = (Z | A) ^ A reduces to Z & ~A, and bO is A ^ Z.
		this.state.aS = this.state.Z | this.state.A;
		this.state.bR = this.state.Z | this.state.A;
		this.state.ca = this.state.Z | this.state.A;
		this.state.ca = this.state.A ^ this.state.ca;
		this.state.bO = this.state.A ^ this.state.Z;
		// aU = bC ^ (j & (ce ^ (aU & ~b))), with ce taken from the entry state. (ae | aU) ^ aQ
		// updates H here, and (ae & aU) ^ aQ later updates V.
		this.state.aU = this.state.aU & ~this.state.b;
		this.state.aU = this.state.ce ^ this.state.aU;
		this.state.aU = this.state.j & this.state.aU;
		this.state.aU = this.state.bC ^ this.state.aU;
		this.state.bC = this.state.ae | this.state.aU;
		this.state.bC = this.state.aQ ^ this.state.bC;
		this.state.H ^= this.state.bC;
		// H is final here and is crossed with a and i. Equal pairs: ce and bk are both a & H; av
		// and bc are both i & H & ~a; aH and bu are both i & ~(H | a); aM and cf are both a | H.
		this.state.bC = this.state.a & ~this.state.H;
		this.state.ce = this.state.a & ~this.state.bC;
		this.state.bk = this.state.H & this.state.a;
		this.state.bt = this.state.H & ~this.state.a;
		this.state.aM = this.state.a | this.state.bt;
		this.state.av = this.state.bt & this.state.i;
		this.state.bc = this.state.bt & this.state.i;
		this.state.aL = this.state.H ^ this.state.a;
		this.state.cf = this.state.H | this.state.a;
		this.state.aH = this.state.i & ~this.state.cf;
		this.state.bu = this.state.i & ~this.state.cf;
		this.state.cd = this.state.cf & this.state.i;
		this.state.aU = this.state.aU & this.state.ae;
		this.state.aU = this.state.aQ ^ this.state.aU;
		this.state.V ^= this.state.aU;
		// aU is reused in a run that builds bo, aQ, bX, aC and aU itself from b, x and O. bX = aU
		// ^ (aU & ~O) reduces to aU & O, that is b & ~x & O.
		this.state.aU = this.state.b & ~this.state.O;
		this.state.aU = this.state.bF ^ this.state.aU;
		this.state.bo = this.state.aU ^ this.state.bo;
		this.state.aU = this.state.b & ~this.state.x;
		this.state.aQ = this.state.aU & ~this.state.O;
		this.state.aQ = this.state.bV ^ this.state.aQ;
		this.state.bX = this.state.aU & ~this.state.O;
		this.state.bX = this.state.aU ^ this.state.bX; 
		this.state.bl = this.state.bX ^ this.state.bl;
		this.state.aU = this.state.aU & ~this.state.O;
		this.state.aU = this.state.bF ^ this.state.aU;
		this.state.aC = this.state.aU ^ this.state.aC;
		this.state.aU = this.state.b & ~this.state.O;
		this.state.aU = this.state.bV ^ this.state.aU;
		this.state.aU = this.state.aU & ~this.state.ae;
		// bV is reassigned to b | x. bF = (bV & ~O) ^ bV reduces to bV & O, and br = (O | bV) ^ bV
		// reduces to O & ~bV; these feed bX, bU, bv and bA through ae.
		this.state.bV = this.state.b | this.state.x;
		this.state.aU = this.state.bV ^ this.state.aU;
		this.state.bF = this.state.bV & ~this.state.O;
		this.state.bF ^= this.state.bV;
		this.state.bF = this.state.ae & this.state.bF;
		this.state.bF = this.state.br ^ this.state.bF;
		this.state.br = this.state.O | this.state.bV;
		this.state.br ^= this.state.bV;
		this.state.bX = this.state.ae | this.state.br;
		this.state.bX = this.state.bv ^ this.state.bX;
		this.state.bU = this.state.br ^ this.state.bU;
		this.state.bv = this.state.br & this.state.ae;
		// bA = bV & ~b equals x & ~b here. It is added to aF and bv, then widened by ae and XORed
		// with br; aX then absorbs bV and at through ae.
		this.state.bA = this.state.bV & ~this.state.b;
		this.state.aF = this.state.bA ^ this.state.aF;
		this.state.bv = this.state.bA ^ this.state.bv;
		this.state.bA = this.state.ae | this.state.bA;
		this.state.bA = this.state.br ^ this.state.bA;
		this.state.aX = this.state.bV ^ this.state.aX;
		this.state.aX = this.state.ae | this.state.aX;
		this.state.aX = this.state.at ^ this.state.aX;
		// aN follows the J-select pattern, and aN ^ au updates G, which is final from here. The
		// next block crosses G with x, M, v, D and h.
		this.state.aN = this.state.J & ~this.state.aN;
		this.state.aN = this.state.aI ^ this.state.aN;
		this.state.au = this.state.aN ^ this.state.au;
		this.state.G ^= this.state.au;
		// au = (x & ~G) ^ G equals G | x: where G is 1 the result is 1, and where it is 0 the
		// result is x.
		this.state.au = this.state.x & ~this.state.G;
		this.state.au ^= this.state.G;
		this.state.aN = this.state.G & ~this.state.M;
		this.state.aI = this.state.G ^ this.state.M;
		// at = G & ~v seeds bV and bq. at is then reused as G & ~h for the F block.
		this.state.at = this.state.G & ~this.state.v;
		this.state.bV = this.state.at & ~this.state.M;
		this.state.bq = this.state.at ^ this.state.bq;
		this.state.bq = this.state.D & ~this.state.bq;
		this.state.at = this.state.G & ~this.state.h;
		this.state.br = this.state.M | this.state.G;
		// bG = v & G and aJ = bG & ~M, while bS = G & ~bG equals G & ~v. bf, be and bb are derived
		// from these with D and M.
		this.state.bG = this.state.v & this.state.G;
		this.state.aJ = this.state.bG & ~this.state.M;
		this.state.bV = this.state.bG ^ this.state.bV;
		this.state.bV = this.state.D | this.state.bV;
		this.state.br = this.state.bG ^ this.state.br;
		this.state.br = this.state.br ^ this.state.D;
		this.state.bS = this.state.G & ~this.state.bG;
		this.state.bf = this.state.M | this.state.bS;
		this.state.be = this.state.bf & ~this.state.D;
		this.state.bf = this.state.bf | this.state.D;
		this.state.aN = this.state.bS ^ this.state.aN;
		this.state.bb = this.state.bG & ~this.state.D;
		this.state.ay = this.state.G & ~this.state.D;
		// bi = v & ~G, and bj and bz both start as bi & ~M. bz then becomes G ^ that, gated by D
		// and XORed with bS.
		this.state.bi = this.state.v & ~this.state.G;
		this.state.bj = this.state.bi & ~this.state.M;
		this.state.bz = this.state.bi & ~this.state.M;
		this.state.bz = this.state.G ^ this.state.bz;
		this.state.bz = this.state.D & this.state.bz;
		this.state.bz = this.state.bS ^ this.state.bz;
		// aP, still v & ~M from the M step, absorbs v & ~G and is masked by ~D. It is finished
		// later by an.
		this.state.aP = this.state.bi ^ this.state.aP;
		this.state.aP = this.state.aP & ~this.state.D;
		// bi = v | G, from which bj and ay are built. bq and bb take M | v | G before bi is
		// widened by D.
		this.state.bi = this.state.v | this.state.G;
		this.state.bj = this.state.bi ^ this.state.bj;
		this.state.ay = this.state.bj ^ this.state.ay;
		this.state.bj = this.state.M | this.state.bi;
		this.state.bj = this.state.bG ^ this.state.bj;
		this.state.bj = this.state.bj | this.state.D;
		this.state.bj = this.state.bi ^ this.state.bj;
		this.state.bi = this.state.M | this.state.bi;
		this.state.bq = this.state.bi ^ this.state.bq;
		this.state.bb = this.state.bi ^ this.state.bb;
		this.state.bi = this.state.bi | this.state.D;
		// bG is reused as G & ~M, and ap = (bG & ~D) ^ aI, where aI is still G ^ M.
		this.state.bG = this.state.G & ~this.state.M;
		this.state.ap = this.state.bG & ~this.state.D;
		this.state.ap = this.state.aI ^ this.state.ap;
		// aI = v ^ G, and aq and bN both use M | aI. k (v & ~M from the M step) absorbs aI before
		// bi picks it up, and k is then reused as bG ^ (D & aI & ~M).
		this.state.aI = this.state.v ^ this.state.G;
		this.state.aq = this.state.M | this.state.aI;
		this.state.aq = this.state.aq | this.state.D;
		this.state.bN = this.state.M | this.state.aI;
		this.state.bN = this.state.G ^ this.state.bN;
		this.state.aq = this.state.bN ^ this.state.aq;
		this.state.k ^= this.state.aI;
		this.state.bi = this.state.k ^ this.state.bi;
		this.state.k = this.state.aI & ~this.state.M;
		this.state.k = this.state.D & this.state.k;
		this.state.k = this.state.bG ^ this.state.k;
		// an (M | v) and aJ (G & v & ~M) absorb aI, and aP and bV pick up the results. aI is
		// finished as v ^ G ^ M and added to be.
		this.state.an ^= this.state.aI;
		this.state.aP = this.state.an ^ this.state.aP;
		this.state.aJ ^= this.state.aI;
		this.state.bV = this.state.aJ ^ this.state.bV;
		this.state.aI = this.state.aI ^ this.state.M;
		this.state.be = this.state.aI ^ this.state.be;
		// bh = bB ^ (bh & ~J) narrows by, which becomes bI ^ (bh & ~by). Then (af & by) ^ p
		// updates F, which is final from here; the next block crosses F with x, G, h, aG and aZ.
		this.state.bh = this.state.bh & ~this.state.J;
		this.state.bh = this.state.bB ^ this.state.bh;
		this.state.by = this.state.bh & ~this.state.by;
		this.state.by = this.state.bI ^ this.state.by;
		this.state.bI = this.state.af & this.state.by;
		this.state.bI = this.state.p ^ this.state.bI;
		this.state.F ^= this.state.bI;
		// aX from the b block is widened by F and XORed with aF. bA is masked by ~F, XORed with bv
		// and gated by W.
		this.state.aX = this.state.F | this.state.aX;
		this.state.aX = this.state.aF ^ this.state.aX;
		this.state.bA = this.state.bA & ~this.state.F;
		this.state.bA = this.state.bv ^ this.state.bA;
		this.state.bA = this.state.W & ~this.state.bA;
		// bv = x & F and aF = bv & ~h. bI = F | G seeds bh and bB; aI, aJ and bB all start as x &
		// ~(F & ~G), and bB is finished as (G ^ that) & ~h.
		this.state.bv = this.state.x & this.state.F;
		this.state.aF = this.state.bv & ~this.state.h;
		this.state.bI = this.state.F | this.state.G;
		this.state.bh = this.state.bI | this.state.h;
		this.state.bB = this.state.bI & ~this.state.G;
		this.state.aI = this.state.x & ~this.state.bB;
		this.state.aJ = this.state.x & ~this.state.bB;
		this.state.bB = this.state.x & ~this.state.bB;
		this.state.bB = this.state.G ^ this.state.bB;
		this.state.bB = this.state.bB & ~this.state.h;
		// an = h | (x & ~(F | G)). bG = G & F joins aJ, bZ = G & ~bG equals G & ~F, and ar = (x &
		// bG) ^ bG equals bG & ~x.
		this.state.an = this.state.x & ~this.state.bI;
		this.state.an = this.state.h | this.state.an;
		this.state.bG = this.state.G & this.state.F;
		this.state.aJ = this.state.bG ^ this.state.aJ;
		this.state.bN = this.state.aJ & ~this.state.h;
		this.state.bZ = this.state.G & ~this.state.bG;
		this.state.ar = this.state.x & this.state.bG;
		this.state.ar = this.state.bG ^ this.state.ar;
		this.state.bh = this.state.ar ^ this.state.bh;
		// bU from the b block is masked by ~F, XORed with aB, gated by W, XORed with aX and folded
		// into T. bU is then reused as T & al.
		this.state.bU = this.state.bU & ~this.state.F;
		this.state.bU = this.state.aB ^ this.state.bU;
		this.state.bU = this.state.W & ~this.state.bU;
		this.state.bU = this.state.aX ^ this.state.bU;
		this.state.T ^= this.state.bU;
		this.state.bU = this.state.T & this.state.al;
		// aV is finished with ~F, bF and W, and bF is then reused as F & ~G.
		this.state.aV = this.state.aV & ~this.state.F;
		this.state.aV = this.state.bF ^ this.state.aV;
		this.state.aV = this.state.W & ~this.state.aV;
		this.state.bF = this.state.F & ~this.state.G;
		// aX = bG ^ (x & bF) feeds aF, which becomes bh ^ (aG & (aX ^ (bv & ~h))) masked by ~aZ.
		// aX is then gated with aG.
		this.state.aX = this.state.x & this.state.bF;
		this.state.aX = this.state.bG ^ this.state.aX;
		this.state.aF = this.state.aX ^ this.state.aF;
		this.state.aF = this.state.aG & this.state.aF;
		this.state.aF = this.state.bh ^ this.state.aF;
		this.state.aF = this.state.aF & ~this.state.aZ;
		this.state.aX = this.state.aG & this.state.aX;
		// bh is reused as (bI ^ (x & bF)) | h, XORed with au (G | x) and gated by ~aG.
		this.state.bh = this.state.x & this.state.bF;
		this.state.bh = this.state.bI ^ this.state.bh;
		this.state.bh = this.state.bh | this.state.h;
		this.state.bh = this.state.au ^ this.state.bh;
		this.state.bh = this.state.aG & ~this.state.bh;
		// aQ from the b block is widened by F, XORed with bo and aV and folded into s, and s is
		// then crossed with c and A. aQ and aV both become A & ~(c ^ s), and bo = (s & ~c) ^ c
		// equals s | c.
		this.state.aQ = this.state.F | this.state.aQ;
		this.state.aQ = this.state.bo ^ this.state.aQ;
		this.state.aV = this.state.aQ ^ this.state.aV;
		this.state.s ^= this.state.aV;
		this.state.aV = this.state.c ^ this.state.s;
		this.state.aQ = this.state.A & ~this.state.aV;
		this.state.aV = this.state.A & ~this.state.aV;
		this.state.bo = this.state.s & ~this.state.c;
		this.state.bo = this.state.c ^ this.state.bo;
		// au and bN are built from x & ~F in two ways: bN = aG & ~(bN ^ bG ^ (x & ~F)), and au =
		// aG & (aJ ^ ((G ^ (x & ~F)) & ~h)).
		this.state.au = this.state.x & ~this.state.F;
		this.state.au = this.state.bG ^ this.state.au;
		this.state.bN = this.state.au ^ this.state.bN;
		this.state.bN = this.state.aG & ~this.state.bN;
		this.state.au = this.state.x & ~this.state.F;
		this.state.au = this.state.G ^ this.state.au;
		this.state.au = this.state.au & ~this.state.h;
		this.state.au = this.state.aJ ^ this.state.au;
		this.state.au = this.state.aG & this.state.au;
		// aJ is reused as G & ~F, and bG, bI, aB and bv are derived from it with x and h, with bI
		// = aJ ^ x.
		this.state.aJ = this.state.G & ~this.state.F;
		this.state.bG = this.state.x & this.state.aJ;
		this.state.bG = this.state.F ^ this.state.bG;
		this.state.bG = this.state.bG | this.state.h;
		this.state.bI = this.state.aJ ^ this.state.x;
		this.state.aB = this.state.h & this.state.bI;
		this.state.aB = this.state.bv ^ this.state.aB;
		this.state.aB = this.state.aG & this.state.aB;
		this.state.bv = this.state.bI & ~this.state.h;
		// at (G & ~h from the G block) absorbs bI, is added to au and masked by ~aZ. bG is
		// finished as aG & (bG ^ (x & aJ)).
		this.state.at = this.state.bI ^ this.state.at;
		this.state.au = this.state.at ^ this.state.au;
		this.state.au = this.state.au & ~this.state.aZ;
		this.state.aJ = this.state.x & this.state.aJ;
		this.state.bG = this.state.aJ ^ this.state.bG;
		this.state.bG = this.state.aG & this.state.bG;
		// aJ = F ^ G, and at = aG & ~(ar ^ (h & (bF ^ (x & ~aJ)))). bv, aB and bN absorb aJ-based
		// terms, and au = bN ^ au updates L, which is final from here.
		this.state.aJ = this.state.F ^ this.state.G;
		this.state.at = this.state.x & ~this.state.aJ;
		this.state.at = this.state.bF ^ this.state.at;
		this.state.at = this.state.h & this.state.at;
		this.state.at = this.state.ar ^ this.state.at;
		this.state.at = this.state.aG & ~this.state.at;
		this.state.bv = this.state.aJ ^ this.state.bv;
		this.state.aB = this.state.bv ^ this.state.aB;
		this.state.aB = this.state.aB | this.state.aZ;
		this.state.bv = this.state.aJ ^ this.state.h;
		this.state.bN = this.state.bv ^ this.state.bN;
		this.state.au = this.state.bN ^ this.state.au;
		this.state.L ^= this.state.au;
		// The L block crosses L with C, T, aj, ah, u and the C-by-ab masks from the ai block. bv
		// and bN both equal T & (al ^ (L | C)) before bN is extended.
		this.state.au = this.state.L | this.state.C;
		this.state.au = this.state.au & ~this.state.T;
		this.state.bN = this.state.C & ~this.state.L;
		this.state.bU = this.state.bN ^ this.state.bU;
		this.state.bU = this.state.aj & ~this.state.bU;
		this.state.bN = this.state.L | this.state.C;
		this.state.bN = this.state.al ^ this.state.bN;
		this.state.bv = this.state.bN & this.state.T;
		this.state.bN = this.state.bN & this.state.T;
		this.state.ar = this.state.L | this.state.C;
		this.state.ar = this.state.bT ^ this.state.ar;
		this.state.bF = this.state.T & ~this.state.ar;
		this.state.bE = this.state.L | this.state.bE;
		this.state.bE = this.state.C ^ this.state.bE;
		// bw = ah ^ (ah & ~L) equals ah & L, and cc and aO mask it with ~C and ~u.
		this.state.bw = this.state.ah & ~this.state.L;
		this.state.bw = this.state.ah ^ this.state.bw;
		this.state.cc = this.state.bw & ~this.state.C;
		this.state.aO = this.state.bw & ~this.state.u;
		this.state.ao = this.state.al & ~this.state.L;
		this.state.ao = this.state.aR ^ this.state.ao;
		this.state.bN = this.state.ao ^ this.state.bN;
		this.state.bN = this.state.aj & ~this.state.bN;
		// ao = ah ^ (L | ah) equals L & ~ah, and aw and ao both become L & ~ah & C.
		this.state.ao = this.state.L | this.state.ah;
		this.state.ao = this.state.ah ^ this.state.ao;
		this.state.aw = this.state.ao & this.state.C;
		this.state.ao = this.state.ao & this.state.C;
		// ak = L | bJ, where bJ is ab & ~C. aA = ar ^ (T | ak) joins bU, and bJ is then reused as
		// al ^ (L | bJ).
		this.state.ak = this.state.L | this.state.bJ;
		this.state.aA = this.state.T | this.state.ak;
		this.state.aA = this.state.ar ^ this.state.aA;
		this.state.bU = this.state.aA ^ this.state.bU;
		this.state.bv = this.state.ak ^ this.state.bv;
		this.state.bv = this.state.aj & ~this.state.bv;
		this.state.bJ = this.state.L | this.state.bJ;
		this.state.bJ = this.state.al ^ this.state.bJ;
		this.state.bF = this.state.bJ ^ this.state.bF;
		// ak is rebuilt as aj & (bJ ^ (~T & (bK ^ (C & ~L)))) and later gains ac.
		this.state.ak = this.state.C & ~this.state.L;
		this.state.ak = this.state.bK ^ this.state.ak;
		this.state.ak = this.state.ak & ~this.state.T;
		this.state.ak = this.state.bJ ^ this.state.ak;
		this.state.ak = this.state.aj & this.state.ak;
		// aA and au both start as ax & ~L, with ax being C & ~ab. aA gains ab and joins au, and
		// their sum joins bN.
		this.state.aA = this.state.ax & ~this.state.L;
		this.state.aA = this.state.ab ^ this.state.aA;
		this.state.au = this.state.aA ^ this.state.au;
		this.state.bN = this.state.au ^ this.state.bN;
		this.state.au = this.state.ax & ~this.state.L;
		// ar = u | (C & ~(L | ah)). bs = L | al, and ac = bs ^ (T & ~(bT ^ (L | aR))).
		this.state.ar = this.state.L | this.state.ah;
		this.state.ar = this.state.C & ~this.state.ar;
		this.state.ar = this.state.u | this.state.ar;
		this.state.bs = this.state.L | this.state.al;
		this.state.ac = this.state.L | this.state.aR;
		this.state.ac = this.state.bT ^ this.state.ac;
		this.state.ac = this.state.T & ~this.state.ac;
		this.state.ac = this.state.bs ^ this.state.ac;
		this.state.ak = this.state.ac ^ this.state.ak;
		// ac is reused: (L | aR) ^ aR reduces to L & ~aR. It is combined with T & (al ^ L) and
		// gated by aj to finish al's partner.
		this.state.al = this.state.al ^ this.state.L;
		this.state.al = this.state.al & this.state.T;
		this.state.ac = this.state.L | this.state.aR;
		this.state.ac = this.state.aR ^ this.state.ac;
		this.state.al = this.state.ac ^ this.state.al;
		this.state.al = this.state.aj & this.state.al;
		// The pairs bs and bv, ax and bT, and bE and al are each finished with T and aj. ax = bT ^
		// (ax & ~L), where bT is still C & ab.
		this.state.bs = this.state.ac & ~this.state.T;
		this.state.bs = this.state.bJ ^ this.state.bs;
		this.state.bv = this.state.bs ^ this.state.bv;
		this.state.ax = this.state.ax & ~this.state.L;
		this.state.ax = this.state.bT ^ this.state.ax;
		this.state.bT = this.state.T & ~this.state.ax;
		this.state.bT = this.state.bE ^ this.state.bT;
		this.state.bE = this.state.L | this.state.ab;
		this.state.bE = this.state.T & ~this.state.bE;
		this.state.bE = this.state.aA ^ this.state.bE;
		this.state.al = this.state.bE ^ this.state.al;
		this.state.bE = this.state.L | this.state.ah;
		// aA = bT ^ (aj & ~(au ^ (T & ~L))), using the au saved as ax & ~L.
		this.state.aA = this.state.T & ~this.state.L;
		this.state.aA = this.state.au ^ this.state.aA;
		this.state.aA = this.state.aj & ~this.state.aA;
		this.state.aA = this.state.bT ^ this.state.aA;
		// bT = ah ^ L. cc becomes u | (bT ^ (ah & L & ~C)), and bK below uses bT the same way.
		this.state.bT = this.state.ah ^ this.state.L;
		this.state.cc = this.state.bT ^ this.state.cc;
		this.state.cc = this.state.u | this.state.cc;
		// aR (C & ~ab) is flipped by L, gated by T and XORed with ac (L & ~aR). It is then gated
		// by ~aj and XORed with bF.
		this.state.aR = this.state.aR ^ this.state.L;
		this.state.aR = this.state.aR & this.state.T;
		this.state.aR = this.state.ac ^ this.state.aR;
		this.state.aR = this.state.aj & ~this.state.aR;
		this.state.aR = this.state.bF ^ this.state.aR;
		// bF and bK are built from bK (ab & ~C) with L and T. bK ends as u | (bT ^ (C | (ah &
		// ~L))).
		this.state.bF = this.state.bK ^ this.state.L;
		this.state.bF = this.state.T & ~this.state.bF;
		this.state.bF = this.state.ax ^ this.state.bF;
		this.state.bF = this.state.aj & this.state.bF;
		this.state.bK = this.state.bK & ~this.state.L;
		this.state.bK = this.state.C ^ this.state.bK;
		this.state.bK = this.state.T & ~this.state.bK;
		this.state.bF = this.state.bK ^ this.state.bF;
		this.state.bK = this.state.ah & ~this.state.L;
		this.state.bK = this.state.C | this.state.bK;
		this.state.bK = this.state.bT ^ this.state.bK;
		this.state.bK = this.state.u | this.state.bK;
		// The remaining F-block terms are closed: aI, an and bh collect the x, h and aJ
		// combinations, and an is reused as bI ^ (h & aJ). The bG and aB sum updates P, which is
		// final from here.
		this.state.aI = this.state.aJ ^ this.state.aI;
		this.state.an = this.state.aI ^ this.state.an;
		this.state.bh = this.state.an ^ this.state.bh;
		this.state.an = this.state.h & this.state.aJ;
		this.state.an = this.state.bI ^ this.state.an;
		this.state.bG = this.state.an ^ this.state.bG;
		this.state.aB = this.state.bG ^ this.state.aB;
		this.state.P ^= this.state.aB;
		// aB and bG both start as bD & ~P, with bD being c | X. bG adds cb (c & ~X) and, gated by
		// bp, goes into an.
		this.state.aB = this.state.bD & ~this.state.P;
		this.state.bG = this.state.bD & ~this.state.P;
		this.state.bG = this.state.cb ^ this.state.bG;
		this.state.an = this.state.bp & this.state.bG;
		// Most terms in the P block are masked with ~P or widened with P, then gated with bp, H or
		// y. For example, bI = bp & bg & ~P, where bg is X & c.
		this.state.bI = this.state.bg & ~this.state.P;
		this.state.bI = this.state.bp & this.state.bI;
		this.state.aI = this.state.bx & ~this.state.P;
		this.state.aI = this.state.cg ^ this.state.aI;
		this.state.aI = this.state.H & ~this.state.aI;
		// ax = bp & (X ^ (P | c)), and ac = X ^ (c & ~P) is kept for aY and bI.
		this.state.ax = this.state.P | this.state.c;
		this.state.ax = this.state.X ^ this.state.ax;
		this.state.ax = this.state.bp & this.state.ax;
		this.state.ac = this.state.c & ~this.state.P;
		this.state.ac = this.state.X ^ this.state.ac;
		// au = H & ~(cb ^ (c & ~P) ^ (bp & (bD ^ (c & ~P)))). The copies of c & ~P in au and bs
		// are computed separately but hold the same value.
		this.state.au = this.state.c & ~this.state.P;
		this.state.au = this.state.bD ^ this.state.au;
		this.state.au = this.state.bp & this.state.au;
		this.state.bs = this.state.c & ~this.state.P;
		this.state.bs = this.state.cb ^ this.state.bs;
		this.state.au = this.state.bs ^ this.state.au;
		this.state.au = this.state.H & ~this.state.au;
		// bs is reused as P | bg, and bJ = bp & ~(P | bg) is later joined with P | c.
		this.state.bs = this.state.P | this.state.bg;
		this.state.bJ = this.state.bp & ~this.state.bs;
		// aY is reused four times: as bx ^ P into bI, as the ac chain that completes bH, as bG ^
		// (bp & (P | bm)) into aI, and lastly as bp & ~(bm ^ (c & ~P)).
		this.state.aY = this.state.bx ^ this.state.P;
		this.state.bI = this.state.aY ^ this.state.bI;
		this.state.aY = this.state.bD & ~this.state.P;
		this.state.aY = this.state.c ^ this.state.aY;
		this.state.aY = this.state.aY | this.state.bp;
		this.state.aY = this.state.ac ^ this.state.aY;
		// bH = aY ^ (H & ~(aB ^ (bp & (bm ^ P)))), with bm being c ^ X. It is completed later with
		// ax and y to update d.
		this.state.bH = this.state.bm ^ this.state.P;
		this.state.bH = this.state.bp & this.state.bH;
		this.state.bH = this.state.aB ^ this.state.bH;
		this.state.bH = this.state.H & ~this.state.bH;
		this.state.bH = this.state.aY ^ this.state.bH;
		this.state.aY = this.state.P | this.state.bm;
		this.state.aY = this.state.bp & this.state.aY;
		this.state.aY = this.state.bG ^ this.state.aY;
		this.state.aI = this.state.aY ^ this.state.aI;
		this.state.aY = this.state.c & ~this.state.P;
		this.state.aY = this.state.bm ^ this.state.aY;
		this.state.aY = this.state.bp & ~this.state.aY;
		// bx (c & ~X) is masked by ~P and XORed with bD, and bD is then reused as P | c.
		this.state.bx = this.state.bx & ~this.state.P;
		this.state.bx = this.state.bD ^ this.state.bx;
		// bD collects bg, bp, bs, H and bI and is gated by ~y. It is added to au only after au
		// absorbs ac = cb ^ bp, and is then XORed with aG.
		this.state.bD = this.state.P | this.state.c;
		this.state.bD = this.state.bg ^ this.state.bD;
		this.state.bD = this.state.bD | this.state.bp;
		this.state.bD = this.state.bs ^ this.state.bD;
		this.state.bD = this.state.H & this.state.bD;
		this.state.bD = this.state.bI ^ this.state.bD;
		this.state.bD = this.state.y & ~this.state.bD;
		// cb is widened by P and XORed with bg into an. It is then reused as cg ^ P (cg being X &
		// ~c) to build bI, ac and another cb chain gated by H and ~y.
		this.state.cb = this.state.P | this.state.cb;
		this.state.cb = this.state.bg ^ this.state.cb;
		this.state.an = this.state.cb ^ this.state.an;
		this.state.cb = this.state.cg ^ this.state.P;
		this.state.bI = this.state.bp & this.state.cb;
		this.state.bI = this.state.ac ^ this.state.bI;
		this.state.ac = this.state.cb ^ this.state.bp;
		this.state.au = this.state.ac ^ this.state.au;
		this.state.bD = this.state.au ^ this.state.bD;
		this.state.bD ^= this.state.aG;
		this.state.cb = this.state.bp & ~this.state.cb;
		this.state.cb = this.state.bx ^ this.state.cb;
		this.state.cb = this.state.H & this.state.cb;
		this.state.cb = this.state.cg ^ this.state.cb;
		this.state.cb = this.state.y & ~this.state.cb;
		// cg = c ^ (c & ~P) equals c & P. It completes aY, which together with an and the cb chain
		// updates S.
		this.state.cg = this.state.c & ~this.state.P;
		this.state.cg = this.state.c ^ this.state.cg;
		this.state.aY = this.state.cg ^ this.state.aY;
		this.state.aY = this.state.H & ~this.state.aY;
		this.state.aY = this.state.an ^ this.state.aY;
		this.state.cb = this.state.aY ^ this.state.cb;
		this.state.S ^= this.state.cb;
		// cb is reused as bg ^ (P | X). ax = y & (bI ^ (H & ~(cb ^ ax))) is XORed with bH to
		// update d.
		this.state.cb = this.state.P | this.state.X;
		this.state.cb = this.state.bg ^ this.state.cb;
		this.state.ax = this.state.cb ^ this.state.ax;
		this.state.ax = this.state.H & ~this.state.ax;
		this.state.ax = this.state.bI ^ this.state.ax;
		this.state.ax = this.state.ax & this.state.y;
		this.state.ax = this.state.bH ^ this.state.ax;
		this.state.d ^= this.state.ax;
		// ax = P | c joins bJ, and bm = aI ^ (y & (bJ ^ (H & bm & ~P))) updates r.
		this.state.ax = this.state.P | this.state.c;
		this.state.bJ = this.state.ax ^ this.state.bJ;
		this.state.bm = this.state.bm & ~this.state.P;
		this.state.bm = this.state.H & this.state.bm;
		this.state.bm = this.state.bJ ^ this.state.bm;
		this.state.bm = this.state.y & this.state.bm;
		this.state.bm = this.state.aI ^ this.state.bm;
		this.state.r ^= this.state.bm;
		// aJ (F ^ G) is gated by x, XORed with bZ (G & ~F) and added to aX. The sum is widened by
		// aZ and XORed with bh, and the result updates R.
		this.state.aJ = this.state.x & this.state.aJ;
		this.state.aJ = this.state.bZ ^ this.state.aJ;
		this.state.aX = this.state.aJ ^ this.state.aX;
		this.state.aX = this.state.aZ | this.state.aX;
		this.state.aX = this.state.bh ^ this.state.aX;
		this.state.R ^= this.state.aX;
		// The last steps cross R with A and Z. bh = A ^ (Z | R | A) equals (Z | R) & ~A, and aJ =
		// R ^ (Z | R) equals Z & ~R; these, with aX = R | A and bZ = R & ~Z, are the values the
		// state holds when the call returns.
		this.state.aX = this.state.R | this.state.A;
		this.state.bh = this.state.Z | this.state.aX;
		this.state.bh = this.state.A ^ this.state.bh;
		this.state.aJ = this.state.Z | this.state.R;
		this.state.aJ = this.state.R ^ this.state.aJ;
		this.state.bZ = this.state.R & ~this.state.Z;

	}

}
