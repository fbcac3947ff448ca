/*
 * Applies one fixed boolean network to the words held in a shared zzca object, rewriting many of
 * its fields in place on each call to transform. The single instance field holds that object as it
 * was handed to the constructor, so every write is seen by any other holder of the same reference.
 * The body uses only AND, OR, XOR and NOT, with no shifts or arithmetic, so each bit position of
 * every field is computed only from the same bit position of the inputs. This gives as many
 * independent copies of the network as a word has bits. Fields serve in turn as inputs, scratch
 * temporaries and accumulated outputs, so the order of the statements is the logic itself, and a
 * second call starts from the values the first one left behind rather than from the original
 * inputs.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/**
 * Implements BlockTransform purely through side effects on one zzca object; instances keep no
 * other state, so two instances built on the same zzca object mix the same words, and their calls
 * interleave on them.
 */
public final class BitslicedCipher2 implements BlockTransform {

	/**
	 * Set once by the constructor and never reassigned; transform both reads and writes its
	 * fields, so no private copy of the words exists here.
	 */
	private zzca state;
	
	/**
	 * The only place state is assigned; the public constructor routes through it. A null argument
	 * is accepted here and fails with a NullPointerException only at the first field access in
	 * transform.
	 */
	private BitslicedCipher2(zzca state) {

		this.state = state;
	}
	
	// The options argument is not used.
	public BitslicedCipher2(zzca state, CipherOptions options) {
		
		// Delegating keeps the single assignment of state in one place; nothing from the options
		// reaches the instance.
		this(state);

	}
	
	// Mixes the state's words in place with fixed bitwise logic; the arrays are not read.
	@Override
	public final void transform(byte[] in, byte[] out) {
		// zzafh is folded with zzaax and then, on the next line, into zzaaf; zzafh is overwritten
		// right after that, so its XOR survives only inside zzaaf. Swapping the first two lines
		// would fold the old zzafh instead.
		state.zzafh ^= state.zzaax;
		state.zzaaf ^= state.zzafh;
		// Four masks of zzaaf against zzaav follow, in two equal pairs that later XORs pull apart.
		// For example, zzaaf = 0b1100 and zzaav = 0b1010 give 0b1000 in zzafh and zzabq, and
		// 0b0100 in zzacy and zzaec.
		state.zzafh = state.zzaaf & state.zzaav;
		state.zzabq = state.zzaaf & state.zzaav;
		state.zzacy = state.zzaaf & ~state.zzaav;
		state.zzaec = state.zzaaf & ~state.zzaav;
		// zzadi starts as zzact AND zzadm and is read three times before being replaced: it seeds
		// the zzadb chain here, is XORed into zzaer, and is then masked by zzacm.
		state.zzadi = state.zzact & state.zzadm;
		// zzadb becomes (((((zzadi & zzaef) ^ zzacz) & ~zzzk) ^ zzadn) | zzabm) ^ zzaax. zzaax,
		// zzacz and zzadn are all overwritten a few lines down, so this chain must read them
		// first.
		state.zzadb = state.zzadi & state.zzaef;
		state.zzadb ^= state.zzacz;
		state.zzadb &= ~state.zzzk;
		state.zzadb ^= state.zzadn;
		state.zzadb |= state.zzabm;
		state.zzadb ^= state.zzaax;
		// zzaab takes the chain result and is never reassigned later in the method, so this value
		// reaches every later mask built on it and the next call.
		state.zzaab ^= state.zzadb;
		state.zzadb = state.zzaab & state.zzzf;
		// From here on, every read of zzaax sees zzaab XOR zzzf, not the input folded at the top.
		// In the masks that follow, zzadw = zzaab & ~zzzf, zzacd = zzzf & ~zzaab, and zzabh = zzzf
		// & ~zzacd, which equals zzzf & zzaab. For zzaab = 0b0110 and zzzf = 0b0011: zzadw =
		// 0b0100, zzacd = 0b0001, zzaeo = 0b0111 and zzabh = 0b0010.
		state.zzaax = state.zzaab ^ state.zzzf;
		state.zzadn = state.zzaaj | state.zzaax;
		state.zzacz = state.zzzf | state.zzaab;
		state.zzadw = state.zzaab & ~state.zzzf;
		state.zzaeo = state.zzzf | state.zzadw;
		state.zzacd = state.zzzf & ~state.zzaab;
		state.zzafg = state.zzaaj | state.zzacd;
		state.zzabh = state.zzzf & ~state.zzacd;
		state.zzadx = state.zzaaj | state.zzabh;
		// zzaer, zzaet and zzadd form a running XOR chain: each one absorbs the previous one's new
		// value, so zzadd gains zzaet, which already contains zzaer and zzadi.
		state.zzaer ^= state.zzadi;
		state.zzaet ^= state.zzaer;
		state.zzadd ^= state.zzaet;
		state.zzadi &= ~state.zzacm;
		// zzzm is read once here as an input. It is then replaced by zzaef & ~zzadi, and the chain
		// below carries that result through zzacu and zzabn into zzzn.
		state.zzadi ^= state.zzzm;
		state.zzzm = state.zzaef & ~state.zzadi;
		state.zzzm ^= state.zzafc;
		state.zzacu ^= state.zzzm;
		state.zzabn ^= state.zzacu;
		state.zzzn ^= state.zzabn;
		state.zzaew ^= state.zzadi;
		state.zzaew |= state.zzabm;
		state.zzaew ^= state.zzadd;
		// zzaap absorbs the zzaew chain. The four masks after it again come in equal pairs (zzaew
		// with zzadd, zzadi with zzabn), which later lines update separately. The earlier zzabn
		// value survives only inside zzzn.
		state.zzaap ^= state.zzaew;
		state.zzaew = state.zzaeg & state.zzaap;
		state.zzadd = state.zzaeg & state.zzaap;
		state.zzadi = state.zzaeg & ~state.zzaap;
		state.zzabn = state.zzaeg & ~state.zzaap;
		state.zzaey ^= state.zzabw;
		state.zzaac ^= state.zzaey;
		// The OR followed by the XOR with zzaat leaves zzzh & ~zzaat. For example, zzzh = 0b0110
		// and zzaat = 0b0011 give 0b0111 after the OR and 0b0100 after the XOR.
		state.zzzh |= state.zzaat;
		state.zzzh ^= state.zzaat;
		state.zzacl ^= state.zzzh;
		state.zzaex ^= state.zzacl;
		state.zzaex &= ~state.zzaal;
		state.zzaex ^= state.zzaac;
		// zzzy takes the zzaey/zzacl/zzaex result and is then the common operand for a long run of
		// masks against zzadl, zzabk, zzada, zzadg, zzabv and zzaag. Each mask is XORed with a
		// field and usually gated by zzzi or zzzq before being folded in.
		state.zzzy ^= state.zzaex;
		state.zzaex = state.zzzy & state.zzadl;
		state.zzaex ^= state.zzaag;
		state.zzaac = state.zzzy & state.zzabk;
		state.zzaac ^= state.zzabk;
		state.zzaac &= ~state.zzzi;
		state.zzaac ^= state.zzada;
		state.zzaac |= state.zzzq;
		state.zzacl = state.zzzy & state.zzada;
		state.zzacl ^= state.zzafj;
		state.zzaey = state.zzzy & state.zzadg;
		state.zzaey ^= state.zzadg;
		state.zzaey ^= state.zzzi;
		// zzaac collects two terms: the zzabk/zzada term ORed with zzzq above, and the zzadg term
		// built just before. zzaey is reused as scratch on the next line, so this XOR must come
		// first.
		state.zzaac ^= state.zzaey;
		state.zzaey = state.zzzy & ~state.zzada;
		state.zzaey ^= state.zzabv;
		state.zzaey ^= state.zzzi;
		state.zzaek ^= state.zzaey;
		state.zzaey = state.zzzy & ~state.zzaag;
		state.zzaey ^= state.zzada;
		state.zzabw = state.zzzy & ~state.zzabk;
		state.zzabw ^= state.zzafj;
		state.zzacu = state.zzzy & ~state.zzabv;
		state.zzacu ^= state.zzaad;
		state.zzacu &= state.zzzi;
		state.zzacu ^= state.zzadl;
		// zzaei is ORed with zzaao and zzace is masked by ~zzaao before they feed zzaek and zzadt.
		// zzaei is completed only later, when zzaem is folded into it.
		state.zzaei ^= state.zzacu;
		state.zzaei |= state.zzaao;
		state.zzacu = state.zzzy & state.zzabk;
		state.zzacu ^= state.zzabv;
		state.zzacu &= ~state.zzzi;
		state.zzacu ^= state.zzacl;
		state.zzace ^= state.zzacu;
		state.zzace &= ~state.zzaao;
		state.zzace ^= state.zzaek;
		state.zzadt ^= state.zzace;
		// From the new zzadt, a family of masks over zzabf, zzadf, zzzt and zzzv is built for use
		// once zzaal is known further down. zzacu and zzacl both start as zzabf & zzaek and then
		// diverge through the terms XORed into them.
		state.zzace = state.zzabf & ~state.zzadt;
		state.zzaek = state.zzadf & ~state.zzadt;
		state.zzacu = state.zzabf & state.zzaek;
		state.zzacl = state.zzabf & state.zzaek;
		state.zzabv = state.zzzt & ~state.zzadt;
		state.zzadl = state.zzadt & ~state.zzadf;
		// zzadr takes zzadt & ~zzadf before zzadl is reused as scratch on the next line.
		state.zzadr ^= state.zzadl;
		state.zzadl = state.zzabf & state.zzadl;
		state.zzadl ^= state.zzadf;
		state.zzaad = state.zzadt & state.zzzv;
		// zzzm here is zzadt ^ zzadf. It is read repeatedly below and is reassigned only after its
		// last read in this group.
		state.zzzm = state.zzadt ^ state.zzadf;
		state.zzafc = state.zzzm ^ state.zzabf;
		state.zzaet = state.zzabf & state.zzzm;
		state.zzaet ^= state.zzadt;
		state.zzacl ^= state.zzzm;
		state.zzaer = state.zzabf & state.zzzm;
		state.zzaer ^= state.zzzm;
		state.zzadp = state.zzabf & ~state.zzzm;
		state.zzado = state.zzabf & state.zzadt;
		state.zzado ^= state.zzaek;
		state.zzaek = state.zzabf & state.zzadt;
		state.zzaek ^= state.zzzm;
		state.zzacx = state.zzadf | state.zzadt;
		state.zzadp ^= state.zzacx;
		state.zzacu ^= state.zzacx;
		// Because zzacx was just set to zzadf | zzadt, zzacx & ~zzadf equals zzadt & ~zzadf. zzabx
		// then keeps the zzabf bits outside that difference, XORed with zzzm.
		state.zzabx = state.zzacx & ~state.zzadf;
		state.zzabx = state.zzabf & ~state.zzabx;
		state.zzabx ^= state.zzzm;
		state.zzzm = state.zzadt & state.zzzt;
		state.zzacr = state.zzabf & state.zzadt;
		state.zzabp = state.zzadt & state.zzadf;
		state.zzack = state.zzabf & ~state.zzabp;
		state.zzack ^= state.zzabp;
		state.zzadz = state.zzadf & ~state.zzabp;
		state.zzace ^= state.zzadz;
		state.zzacs = state.zzabf & state.zzabp;
		state.zzaaa = state.zzabf & state.zzabp;
		state.zzaaa ^= state.zzadt;
		state.zzabz = state.zzzy & ~state.zzadg;
		state.zzabz ^= state.zzada;
		// zzafj is folded with zzzy and read twice, once in each OR with zzzi, before its own
		// AND-NOT update. The zzaex built from it is gated by zzzq and zzaao before landing in
		// zzabd.
		state.zzafj ^= state.zzzy;
		state.zzabs = state.zzafj | state.zzzi;
		state.zzabs ^= state.zzaex;
		state.zzaex = state.zzafj | state.zzzi;
		state.zzaex ^= state.zzabz;
		state.zzaex |= state.zzzq;
		state.zzafj &= ~state.zzzi;
		state.zzafj ^= state.zzabw;
		state.zzafj |= state.zzzq;
		state.zzafj ^= state.zzabs;
		state.zzabs = state.zzzy & ~state.zzada;
		state.zzabs ^= state.zzadg;
		state.zzabs &= ~state.zzzi;
		state.zzabs ^= state.zzaey;
		state.zzaex ^= state.zzabs;
		state.zzaex &= ~state.zzaao;
		state.zzaex ^= state.zzafj;
		state.zzabd ^= state.zzaex;
		// zzaex and zzafj are reused at once as masks of the new zzabd against zzaaf and zzaav.
		// They are read again much later, when zzafh is combined into zzaex and zzafj into zzadp.
		state.zzaex = state.zzabd | state.zzaaf;
		state.zzafj = state.zzabd & ~state.zzaav;
		state.zzabs = state.zzzy & ~state.zzada;
		state.zzabs &= ~state.zzzi;
		state.zzabs ^= state.zzabw;
		state.zzaem ^= state.zzabs;
		state.zzaei ^= state.zzaem;
		// zzaaz takes the zzaem chain and drives a large set of masks with zzaab, zzzf, zzaaj and
		// the difference fields from the top. Several of these stay pending until zzaar is known.
		state.zzaaz ^= state.zzaei;
		state.zzaei = state.zzaaz | state.zzaab;
		state.zzaei ^= state.zzaeo;
		state.zzaem = state.zzaaj & ~state.zzaei;
		state.zzaei &= ~state.zzaaj;
		state.zzabs = state.zzadw & ~state.zzaaz;
		state.zzabs ^= state.zzadb;
		state.zzabs &= ~state.zzaaj;
		state.zzabs ^= state.zzaaz;
		state.zzabw = state.zzaaz | state.zzacz;
		state.zzabw ^= state.zzabh;
		state.zzabw = state.zzaaj & state.zzabw;
		// (zzzf & ~zzaaz) ^ zzzf equals zzzf & zzaaz. For zzzf = 0b0110 and zzaaz = 0b0011: 0b0100
		// ^ 0b0110 = 0b0010.
		state.zzaey = state.zzzf & ~state.zzaaz;
		state.zzaey ^= state.zzzf;
		state.zzadn ^= state.zzaey;
		state.zzaey = state.zzzf & ~state.zzaaz;
		state.zzaey ^= state.zzaax;
		state.zzadx ^= state.zzaey;
		state.zzabw ^= state.zzaey;
		state.zzaey = state.zzaaz | state.zzaax;
		state.zzaey ^= state.zzacz;
		state.zzaey &= ~state.zzaaj;
		state.zzadg = state.zzaaz | state.zzabh;
		state.zzadg ^= state.zzaax;
		state.zzabz = state.zzaaz | state.zzadw;
		state.zzabz ^= state.zzaax;
		state.zzaca = state.zzadw & ~state.zzaaz;
		state.zzaca ^= state.zzaab;
		state.zzaca &= state.zzaaj;
		state.zzafi = state.zzaeo & ~state.zzaaz;
		state.zzafi ^= state.zzadb;
		state.zzafi &= ~state.zzaaj;
		// zzabh reads its own earlier value before being replaced. zzaem takes a copy before the
		// AND-NOT with zzaaj, so zzaem and zzabh end with different masks of the same term.
		state.zzabh = state.zzaaz | state.zzabh;
		state.zzabh ^= state.zzaab;
		state.zzaem ^= state.zzabh;
		state.zzabh &= ~state.zzaaj;
		state.zzabh ^= state.zzaaz;
		state.zzadb = state.zzaaz | state.zzadw;
		state.zzadb ^= state.zzaab;
		state.zzadj = state.zzaaj & state.zzadb;
		state.zzadb |= state.zzaaj;
		state.zzadb ^= state.zzadg;
		state.zzacz = state.zzaaz | state.zzacz;
		state.zzacz ^= state.zzadw;
		state.zzaey ^= state.zzacz;
		state.zzadj ^= state.zzacz;
		state.zzadw &= ~state.zzaaz;
		state.zzafi ^= state.zzadw;
		state.zzafg ^= state.zzadw;
		// zzaax is narrowed, XORed with zzaeo, gated by zzaaj and offset by zzacd. zzacd is
		// overwritten only after this, so the order of the two groups decides which zzacd is
		// folded in.
		state.zzaax &= ~state.zzaaz;
		state.zzaax ^= state.zzaeo;
		state.zzaax &= ~state.zzaaj;
		state.zzaax ^= state.zzacd;
		state.zzacd &= ~state.zzaaz;
		state.zzaei ^= state.zzacd;
		// zzada uses its own previous value. The result, gated by zzzi and zzaao, carries zzaac
		// into zzaah, and zzaah then joins zzaap, zzaeg, zzaeu, zzzr and zzzj as operands for the
		// next group.
		state.zzada = state.zzzy & state.zzada;
		state.zzada &= ~state.zzzi;
		state.zzaep ^= state.zzada;
		state.zzaep |= state.zzaao;
		state.zzaep ^= state.zzaac;
		state.zzaah ^= state.zzaep;
		state.zzaep = state.zzzr & state.zzaah;
		state.zzaac = state.zzaah & ~state.zzaap;
		state.zzada = state.zzaeg & state.zzaac;
		state.zzaew ^= state.zzaac;
		// zzacd and zzaeo start equal. zzadw = (zzaeu & ~zzaew) ^ zzaew equals zzaeu | zzaew: for
		// zzaeu = 0b1010 and zzaew = 0b0110 it is 0b1000 ^ 0b0110 = 0b1110.
		state.zzacd = state.zzaeu & state.zzaew;
		state.zzaeo = state.zzaeu & state.zzaew;
		state.zzadw = state.zzaeu & ~state.zzaew;
		state.zzadw ^= state.zzaew;
		state.zzaac = state.zzaeg & state.zzaac;
		state.zzacz = state.zzzr & ~state.zzaah;
		state.zzacz = state.zzacz & state.zzzj;
		state.zzadg = state.zzaah | state.zzaap;
		state.zzadi ^= state.zzadg;
		state.zzacq = state.zzaeu & state.zzadi;
		state.zzacn = state.zzaeu & ~state.zzadi;
		state.zzacn ^= state.zzaew;
		state.zzadi &= ~state.zzaeu;
		state.zzaew = state.zzaeu & ~state.zzadg;
		state.zzaev = state.zzaeg & state.zzadg;
		state.zzaew ^= state.zzaev;
		// zzaev keeps only the bits where zzadg and zzaeg differ and zzaeu is clear.
		state.zzaev = state.zzadg ^ state.zzaeg;
		state.zzaev &= ~state.zzaeu;
		state.zzacp = state.zzaeg & ~state.zzadg;
		state.zzacp ^= state.zzaap;
		state.zzaeo ^= state.zzacp;
		state.zzacp = state.zzadg & ~state.zzaap;
		// zzacb takes the zzaeu bits where zzzc is clear, and zzzc is then cut down to its bits
		// inside zzaeu, so at this point the two share no set bit.
		state.zzzc = state.zzacp ^ state.zzaeg;
		state.zzacb = state.zzaeu & ~state.zzzc;
		state.zzzc &= state.zzaeu;
		state.zzada ^= state.zzacp;
		state.zzadi ^= state.zzada;
		state.zzzo ^= state.zzada;
		// (zzzr & ~zzaah) ^ zzaah equals zzzr | zzaah, so zzacp ends as zzzj & ~(zzzr | zzaah).
		state.zzacp = state.zzzr & ~state.zzaah;
		state.zzacp ^= state.zzaah;
		state.zzacp = state.zzzj & ~state.zzacp;
		state.zzacj = state.zzzr & state.zzaah;
		state.zzafl = state.zzaap & state.zzaah;
		state.zzafl = state.zzaeg & state.zzafl;
		// zzafm = zzaah ^ zzaap is shared by several terms. zzafn and the later zzadg both start
		// as zzaeg & ~zzafm but take different XORs and masks afterwards, and zzadd is reassigned
		// only after its read into zzacd.
		state.zzafm = state.zzaah ^ state.zzaap;
		state.zzafn = state.zzaeg & ~state.zzafm;
		state.zzabn ^= state.zzafm;
		state.zzabn ^= state.zzaeu;
		state.zzadd ^= state.zzafm;
		state.zzacd ^= state.zzadd;
		state.zzadd = state.zzaeg & ~state.zzafm;
		state.zzadd ^= state.zzadg;
		state.zzadd &= state.zzaeu;
		state.zzadg = state.zzaeg & ~state.zzafm;
		state.zzadg ^= state.zzafm;
		state.zzacb ^= state.zzadg;
		state.zzadg = state.zzaap & ~state.zzaah;
		state.zzafn ^= state.zzadg;
		state.zzadd ^= state.zzafn;
		state.zzaac ^= state.zzadg;
		state.zzaev ^= state.zzaac;
		state.zzzc ^= state.zzaac;
		state.zzacq ^= state.zzaac;
		// zzaac is computed in two steps in its own field as zzaeu & ~(zzaeg & ~zzaah), then XORed
		// with zzafl. zzafl is replaced right after by zzzj & ~zzaah.
		state.zzaac = state.zzaeg & ~state.zzaah;
		state.zzaac = state.zzaeu & ~state.zzaac;
		state.zzaac ^= state.zzafl;
		state.zzafl = state.zzzj & ~state.zzaah;
		// The zzabj/zzabb/zzacg chain and zzacv produce zzze. The following block derives masks
		// from zzze with zzaef, zzaay, zzact, zzaaq, zzaez and zzabg, most of which end in zzaal.
		state.zzadg = state.zzabj & ~state.zzzh;
		state.zzadg = state.zzabb & ~state.zzadg;
		state.zzabj &= state.zzzh;
		state.zzabj ^= state.zzacg;
		state.zzadg ^= state.zzabj;
		state.zzacv = state.zzadg ^ state.zzacv;
		state.zzze = state.zzacv ^ state.zzze;
		// zzaes, zzaak and zzacf follow an AND-NOT-then-XOR pattern with zzze and are gated by
		// zzaez. zzaes and zzaak stay partial until zzafk and zzafe are folded into them further
		// down.
		state.zzaes &= ~state.zzze;
		state.zzaes ^= state.zzaak;
		state.zzaes = state.zzaez & ~state.zzaes;
		state.zzaak = state.zzaen & ~state.zzze;
		state.zzaak ^= state.zzzu;
		state.zzaak &= state.zzaez;
		state.zzacv = state.zzaay & state.zzze;
		state.zzacv &= ~state.zzact;
		state.zzadg = state.zzaef & state.zzze;
		state.zzabj = state.zzaay & state.zzadg;
		state.zzabj &= ~state.zzact;
		state.zzadg = state.zzaay & state.zzadg;
		// zzaeh is reused as scratch many times in this block, so each read of it sees the nearest
		// assignment above it, not the input value.
		state.zzaeh |= state.zzze;
		state.zzaeh ^= state.zzadu;
		state.zzzs |= state.zzze;
		state.zzzs ^= state.zzaee;
		state.zzacf &= ~state.zzze;
		state.zzacf ^= state.zzabr;
		state.zzacf = state.zzaez & ~state.zzacf;
		state.zzacf ^= state.zzaeh;
		state.zzaeh = state.zzaef & ~state.zzze;
		state.zzabr = state.zzaay & state.zzaeh;
		state.zzaee = state.zzaay & state.zzaeh;
		state.zzadg ^= state.zzaeh;
		state.zzadg &= ~state.zzact;
		state.zzaeh |= state.zzze;
		state.zzadu = state.zzaay & state.zzaeh;
		state.zzaeh = state.zzaay & state.zzaeh;
		state.zzaeh ^= state.zzze;
		state.zzacv ^= state.zzaeh;
		state.zzaeh = state.zzze & ~state.zzaef;
		state.zzabr ^= state.zzaeh;
		state.zzabr &= state.zzact;
		state.zzabr ^= state.zzze;
		state.zzabr &= state.zzaaq;
		state.zzacg = state.zzaay & ~state.zzaeh;
		state.zzzh = state.zzaeh & ~state.zzact;
		state.zzabb = state.zzze & ~state.zzaeh;
		state.zzafn = state.zzaay & ~state.zzabb;
		state.zzafm = state.zzaay & ~state.zzaeh;
		state.zzafm ^= state.zzaeh;
		state.zzafo = state.zzact & ~state.zzafm;
		state.zzafo ^= state.zzafm;
		state.zzafo &= state.zzaaq;
		state.zzzh ^= state.zzafm;
		state.zzabo ^= state.zzaeh;
		state.zzabo = state.zzaaq & ~state.zzabo;
		state.zzabo ^= state.zzzh;
		state.zzabo = state.zzabg & ~state.zzabo;
		state.zzzh = state.zzaef | state.zzze;
		state.zzaeh = state.zzzh | state.zzact;
		state.zzzh = state.zzaay & ~state.zzzh;
		state.zzzh ^= state.zzaef;
		state.zzafm = state.zzzh & ~state.zzact;
		state.zzafm ^= state.zzaef;
		state.zzafm = state.zzaaq & ~state.zzafm;
		state.zzafp = state.zzaay & state.zzze;
		state.zzafp ^= state.zzabb;
		state.zzabb = state.zzafp ^ state.zzact;
		state.zzafp |= state.zzact;
		state.zzafq = state.zzaay & state.zzze;
		state.zzafq ^= state.zzaef;
		state.zzaeh ^= state.zzafq;
		state.zzaeh = state.zzaaq & ~state.zzaeh;
		state.zzabi &= ~state.zzze;
		state.zzabi ^= state.zzaeq;
		// zzaeq = zzaef ^ zzze is kept: it feeds zzafn and zzacg here, and zzadu and zzaay later.
		state.zzaeq = state.zzaef ^ state.zzze;
		state.zzafq = state.zzaay & ~state.zzaeq;
		state.zzafq = state.zzact & state.zzafq;
		state.zzafq ^= state.zzze;
		state.zzafq = state.zzaaq & ~state.zzafq;
		state.zzafq ^= state.zzabb;
		state.zzabb = state.zzaeq & ~state.zzact;
		state.zzabb ^= state.zzzh;
		state.zzabb = state.zzaaq & state.zzabb;
		state.zzabb ^= state.zzabj;
		state.zzabb = state.zzabg & ~state.zzabb;
		state.zzafn ^= state.zzaeq;
		state.zzafp ^= state.zzafn;
		state.zzabr ^= state.zzafp;
		state.zzacg ^= state.zzaeq;
		state.zzaeh ^= state.zzacg;
		state.zzaeh = state.zzaeh & state.zzabg;
		state.zzaeh ^= state.zzafq;
		// zzaal takes the zzaeh chain and gates the next block. There, each term is ORed with or
		// masked by zzaal and then often gated by zzaed or zzzn.
		state.zzaal ^= state.zzaeh;
		state.zzadl |= state.zzaal;
		state.zzadl ^= state.zzadr;
		state.zzadl = state.zzaed & state.zzadl;
		state.zzacs |= state.zzaal;
		state.zzacs ^= state.zzacl;
		state.zzacl = state.zzaal | state.zzafc;
		state.zzacl ^= state.zzaaa;
		state.zzacl = state.zzaed & ~state.zzacl;
		state.zzadz |= state.zzaal;
		state.zzadz ^= state.zzace;
		state.zzacx |= state.zzaal;
		state.zzacx ^= state.zzadr;
		state.zzacx = state.zzaed & ~state.zzacx;
		state.zzacx ^= state.zzadz;
		state.zzadz = state.zzaek & ~state.zzaal;
		state.zzadz ^= state.zzabx;
		state.zzacl ^= state.zzadz;
		state.zzady &= ~state.zzaal;
		state.zzady ^= state.zzzt;
		state.zzady |= state.zzadt;
		state.zzadz = state.zzaal | state.zzzt;
		state.zzadz ^= state.zzzv;
		state.zzadz = state.zzadt & state.zzadz;
		state.zzace = state.zzaal | state.zzace;
		state.zzace ^= state.zzack;
		state.zzace = state.zzaed & state.zzace;
		state.zzack = state.zzadk & ~state.zzaal;
		state.zzack ^= state.zzzt;
		state.zzaer = state.zzaal | state.zzaer;
		state.zzaer ^= state.zzafc;
		state.zzadq = state.zzaal | state.zzadq;
		state.zzadq ^= state.zzzv;
		state.zzzm ^= state.zzadq;
		state.zzzm = state.zzzn & ~state.zzzm;
		state.zzafc = state.zzaal | state.zzael;
		state.zzafc ^= state.zzafa;
		state.zzabv ^= state.zzafc;
		state.zzabv = state.zzzn & ~state.zzabv;
		state.zzaad ^= state.zzafc;
		state.zzafc = state.zzacu ^ state.zzaal;
		state.zzafc = state.zzaed & ~state.zzafc;
		state.zzafc ^= state.zzacu;
		state.zzacu = state.zzaal | state.zzzt;
		state.zzacu ^= state.zzzf;
		state.zzafa = state.zzacu & ~state.zzadt;
		state.zzafa ^= state.zzzf;
		state.zzafa = state.zzzn & state.zzafa;
		state.zzady ^= state.zzacu;
		state.zzabv ^= state.zzady;
		// zzabv is split by zzadv: zzady keeps zzabv & zzadv, and zzabv becomes zzabv | zzadv.
		// Both then absorb zzafa and land in zzabc and zzabm.
		state.zzady = state.zzabv & state.zzadv;
		state.zzabv |= state.zzadv;
		state.zzacr &= state.zzaal;
		state.zzacr = state.zzaed & ~state.zzacr;
		state.zzacr ^= state.zzacs;
		state.zzadk &= ~state.zzaal;
		state.zzadk ^= state.zzael;
		state.zzadk |= state.zzadt;
		state.zzadk ^= state.zzack;
		state.zzzm ^= state.zzadk;
		// zzzm is split by zzadv in the same way: zzadk takes the OR, and zzzm keeps the AND.
		state.zzadk = state.zzadv | state.zzzm;
		state.zzzm &= state.zzadv;
		// (zzaal | zzzt) ^ zzzt equals zzaal & ~zzzt. zzzt itself is overwritten two lines down,
		// after its last read as an input.
		state.zzack = state.zzaal | state.zzzt;
		state.zzack ^= state.zzzt;
		state.zzzt = state.zzack | state.zzadt;
		state.zzzt ^= state.zzadq;
		state.zzafa ^= state.zzzt;
		state.zzady ^= state.zzafa;
		state.zzabc ^= state.zzady;
		state.zzabv ^= state.zzafa;
		state.zzabm ^= state.zzabv;
		state.zzadz ^= state.zzack;
		state.zzadz = state.zzzn & ~state.zzadz;
		state.zzadz ^= state.zzaad;
		state.zzadk ^= state.zzadz;
		state.zzaby ^= state.zzadk;
		state.zzzm ^= state.zzadz;
		// zzzm ends as the zzadv-masked term XORed with zzadz and zzaay. It is next read when
		// zzafg and zzado are combined with it.
		state.zzzm ^= state.zzaay;
		state.zzabp = state.zzaal & ~state.zzabp;
		state.zzabp ^= state.zzaek;
		state.zzadl ^= state.zzabp;
		state.zzado &= ~state.zzaal;
		state.zzado ^= state.zzadp;
		state.zzado = state.zzaed & ~state.zzado;
		state.zzaek = state.zzaal | state.zzaek;
		state.zzaek ^= state.zzabf;
		state.zzace ^= state.zzaek;
		state.zzaet &= ~state.zzaal;
		state.zzaet = state.zzaed & ~state.zzaet;
		state.zzaet ^= state.zzaer;
		state.zzadu ^= state.zzaeq;
		state.zzadg ^= state.zzadu;
		state.zzafm ^= state.zzadg;
		state.zzabb ^= state.zzafm;
		// zzadc takes the chain just built. The block that follows crosses zzadc with zzzl, zzaaj,
		// zzzd and zzaab, and it ends by updating zzaao, zzaef, zzaau and zzaai.
		state.zzadc ^= state.zzabb;
		state.zzabu ^= state.zzadc;
		state.zzabu &= ~state.zzzd;
		state.zzabb = state.zzzl & ~state.zzadc;
		state.zzabb ^= state.zzadc;
		state.zzabb &= state.zzaab;
		state.zzafm = state.zzzl & ~state.zzadc;
		// zzadg = zzaaj ^ zzadc is held until the end of this block, where it offsets zzafa before
		// zzadp takes it.
		state.zzadg = state.zzaaj ^ state.zzadc;
		state.zzadu = state.zzzl & ~state.zzadg;
		state.zzaer = state.zzzl & state.zzadc;
		state.zzaek = state.zzaab & ~state.zzadc;
		state.zzadp = state.zzaaj | state.zzadc;
		state.zzabu ^= state.zzadp;
		state.zzabu &= state.zzaab;
		state.zzabp = state.zzadp & ~state.zzzd;
		state.zzadz = state.zzadp ^ state.zzzl;
		state.zzadk = state.zzzl & state.zzadp;
		state.zzadu ^= state.zzadp;
		state.zzadu = state.zzzd & ~state.zzadu;
		state.zzaad = state.zzzl & state.zzadp;
		state.zzaad ^= state.zzadc;
		state.zzaad |= state.zzzd;
		state.zzaad ^= state.zzadz;
		state.zzadz = state.zzzl & ~state.zzadp;
		state.zzadz &= ~state.zzzd;
		state.zzadp &= ~state.zzadc;
		state.zzafm ^= state.zzadp;
		state.zzack = state.zzzd | state.zzafm;
		state.zzaas = state.zzafm ^ state.zzaas;
		state.zzaas &= state.zzaab;
		state.zzafm = state.zzadc & state.zzaaj;
		state.zzafd = state.zzafm ^ state.zzafd;
		state.zzafd &= ~state.zzzd;
		state.zzafd = state.zzadp ^ state.zzafd;
		state.zzadk ^= state.zzafm;
		state.zzadp = state.zzzd | state.zzadk;
		state.zzabt = state.zzafm ^ state.zzabt;
		state.zzabv = state.zzabt & ~state.zzzd;
		state.zzafa = state.zzzd | state.zzabt;
		state.zzafa = state.zzaab & ~state.zzafa;
		state.zzafa = state.zzafd ^ state.zzafa;
		state.zzafa = state.zzaeg & ~state.zzafa;
		state.zzafd = state.zzabt & ~state.zzzd;
		state.zzafd ^= state.zzafm;
		state.zzabt = state.zzabt & ~state.zzzd;
		state.zzabt = state.zzadk ^ state.zzabt;
		state.zzabt &= state.zzaab;
		state.zzabt = state.zzadu ^ state.zzabt;
		state.zzabt = state.zzaeg & ~state.zzabt;
		state.zzadu = state.zzzl & state.zzafm;
		state.zzadu ^= state.zzafm;
		state.zzaer = state.zzafm ^ state.zzaer;
		state.zzack = state.zzaer ^ state.zzack;
		state.zzaek = state.zzack ^ state.zzaek;
		state.zzabt = state.zzaek ^ state.zzabt;
		state.zzaao = state.zzabt ^ state.zzaao;
		state.zzafm ^= state.zzzl;
		state.zzabv = state.zzafm ^ state.zzabv;
		state.zzabv = state.zzaab & ~state.zzabv;
		state.zzabv = state.zzaad ^ state.zzabv;
		state.zzaad = state.zzafm & ~state.zzzd;
		state.zzaad = state.zzadu ^ state.zzaad;
		state.zzaad &= state.zzaab;
		state.zzaad = state.zzafd ^ state.zzaad;
		state.zzaad = state.zzaeg & ~state.zzaad;
		state.zzaad = state.zzabv ^ state.zzaad;
		// zzaef is updated only after every earlier read of it in the method. All later reads,
		// such as the masks with zzacr and zzafg, see the new value.
		state.zzaef = state.zzaad ^ state.zzaef;
		state.zzabp = state.zzafm ^ state.zzabp;
		state.zzabu = state.zzabp ^ state.zzabu;
		state.zzafa = state.zzabu ^ state.zzafa;
		state.zzaau = state.zzafa ^ state.zzaau;
		state.zzafa = state.zzadc & ~state.zzaaj;
		state.zzabu = state.zzzl & state.zzafa;
		state.zzabu ^= state.zzaaj;
		state.zzadz = state.zzabu ^ state.zzadz;
		state.zzaas = state.zzadz ^ state.zzaas;
		state.zzaas &= state.zzaeg;
		state.zzafa = state.zzzl & state.zzafa;
		state.zzafa ^= state.zzadg;
		state.zzadp = state.zzafa ^ state.zzadp;
		state.zzabb = state.zzadp ^ state.zzabb;
		state.zzaas = state.zzabb ^ state.zzaas;
		state.zzaai = state.zzaas ^ state.zzaai;
		// zzaay absorbs zzaeq and zzact and then carries zzafo and zzabo into zzzp.
		state.zzaay = state.zzaeq ^ state.zzaay;
		state.zzaay ^= state.zzact;
		state.zzafo = state.zzaay ^ state.zzafo;
		state.zzabo = state.zzafo ^ state.zzabo;
		state.zzzp = state.zzabo ^ state.zzzp;
		// zzade is masked by the new zzzp before taking zzabf. It is next read when zzadj is built
		// from it.
		state.zzade &= ~state.zzzp;
		state.zzade ^= state.zzabf;
		state.zzabo = state.zzze | state.zzacc;
		state.zzabo ^= state.zzaeb;
		state.zzabo = state.zzaez & ~state.zzabo;
		state.zzabo ^= state.zzzs;
		state.zzabo &= ~state.zzaea;
		state.zzacc = state.zzze & ~state.zzacc;
		state.zzaff &= ~state.zzze;
		state.zzaff = state.zzaez & ~state.zzaff;
		state.zzaff ^= state.zzabi;
		state.zzabi = state.zzze & ~state.zzafb;
		state.zzabi ^= state.zzaen;
		state.zzabi = state.zzaez & ~state.zzabi;
		state.zzafk &= ~state.zzze;
		state.zzaes ^= state.zzafk;
		state.zzaes |= state.zzaea;
		state.zzadh |= state.zzze;
		state.zzadh ^= state.zzaco;
		state.zzaej ^= state.zzadh;
		state.zzabo ^= state.zzaej;
		// zzaar takes the zzabo/zzaej result and gates the terms left pending from the zzaaz
		// block. Each term is ANDed with ~zzaar or ORed with zzaar, XORed with a partner, and
		// often ORed with zzadv.
		state.zzaar ^= state.zzabo;
		state.zzadx &= ~state.zzaar;
		state.zzadx ^= state.zzaei;
		state.zzadx |= state.zzadv;
		state.zzaey &= ~state.zzaar;
		state.zzaey ^= state.zzaem;
		state.zzaax |= state.zzaar;
		state.zzaax ^= state.zzabw;
		state.zzadx ^= state.zzaax;
		// zzzi is split against zzaao. For zzzi = 0b1100 and zzaao = 0b1010: zzadx = 0b1110, zzaax
		// = zzabw = 0b0100, zzaem = 0b1000, zzaei = zzabo = 0b0010 and zzaej = 0b0110.
		state.zzzi ^= state.zzadx;
		state.zzadx = state.zzzi | state.zzaao;
		state.zzaax = state.zzadx & ~state.zzaao;
		state.zzabw = state.zzzi & ~state.zzaao;
		state.zzaem = state.zzzi & state.zzaao;
		state.zzaei = state.zzaao & ~state.zzaem;
		state.zzabo = state.zzaao & ~state.zzzi;
		state.zzaej = state.zzzi ^ state.zzaao;
		state.zzadh = state.zzaar | state.zzabz;
		state.zzadh ^= state.zzabz;
		state.zzadh |= state.zzadv;
		state.zzadh ^= state.zzaey;
		state.zzzw ^= state.zzadh;
		state.zzadn &= ~state.zzaar;
		state.zzadn ^= state.zzabh;
		state.zzadn |= state.zzadv;
		state.zzaca = state.zzaar | state.zzaca;
		state.zzaca ^= state.zzadj;
		state.zzafg = state.zzaar | state.zzafg;
		state.zzafg ^= state.zzafi;
		state.zzafg &= ~state.zzadv;
		state.zzafg = state.zzaca ^ state.zzafg;
		state.zzafg ^= state.zzabg;
		state.zzaca = state.zzafg & state.zzzm;
		state.zzafi = state.zzzm ^ state.zzafg;
		state.zzafi = state.zzaef & ~state.zzafi;
		state.zzabs &= ~state.zzaar;
		state.zzabs ^= state.zzadb;
		state.zzadn ^= state.zzabs;
		state.zzaaw ^= state.zzadn;
		// zzaaw is split against zzaao. zzabs = (zzaaw & ~zzaao) ^ zzaao equals zzaaw | zzaao.
		state.zzadn = state.zzaaw & ~state.zzaao;
		state.zzabs = state.zzaaw & ~state.zzaao;
		state.zzabs ^= state.zzaao;
		state.zzadb = state.zzaaw & state.zzaao;
		state.zzafe |= state.zzze;
		state.zzafe ^= state.zzafb;
		state.zzaak ^= state.zzafe;
		state.zzaes ^= state.zzaak;
		// zzaan takes the zzaes chain and is the pivot for the next long block. That block crosses
		// it with zzaaf, zzaav, zzabd, zzabf, zzaed, zzzp and zzzx and finishes in zzaae, zzabe
		// and zzaba.
		state.zzaan ^= state.zzaes;
		state.zzaes = state.zzaaf & ~state.zzaan;
		state.zzaes |= state.zzabd;
		state.zzaak = state.zzaaf & state.zzaan;
		state.zzaec ^= state.zzaan;
		state.zzaec &= state.zzabd;
		state.zzafe = state.zzaan ^ state.zzaed;
		state.zzafe ^= state.zzzp;
		state.zzafb = state.zzabf ^ state.zzaan;
		state.zzadj = state.zzaed & ~state.zzafb;
		state.zzafb ^= state.zzaed;
		state.zzabh = state.zzaed & ~state.zzaan;
		state.zzabh ^= state.zzaan;
		state.zzadh = state.zzzp & state.zzaan;
		// zzabz and zzafk both start as zzaaf & ~(zzaav | zzaan) and are then carried through
		// different XORs.
		state.zzaey = state.zzaav | state.zzaan;
		state.zzabz = state.zzaaf & ~state.zzaey;
		state.zzafk = state.zzaaf & ~state.zzaey;
		state.zzaen = state.zzaed & ~state.zzaan;
		state.zzzs = state.zzabf & ~state.zzaan;
		state.zzaeb = state.zzaed & state.zzzs;
		state.zzaeb |= state.zzzp;
		state.zzafo = state.zzaed & ~state.zzzs;
		state.zzaay = state.zzaed & state.zzzs;
		state.zzaay ^= state.zzzs;
		state.zzaay &= state.zzzp;
		state.zzaay |= state.zzaaf;
		state.zzzs |= state.zzaan;
		state.zzaeq = state.zzzs ^ state.zzaed;
		state.zzaeq &= state.zzzp;
		state.zzadj = state.zzzs ^ state.zzadj;
		state.zzzs = state.zzaaf & state.zzaan;
		state.zzzs ^= state.zzaey;
		state.zzaas = state.zzaav & state.zzaan;
		state.zzaas &= state.zzaaf;
		state.zzaas ^= state.zzaan;
		state.zzabb = state.zzaav ^ state.zzaan;
		state.zzadp = state.zzaaf & state.zzabb;
		state.zzadp ^= state.zzaan;
		state.zzafa = state.zzabd & ~state.zzadp;
		state.zzadp |= state.zzabd;
		state.zzadg = state.zzaaf & ~state.zzabb;
		state.zzadz = state.zzadg & ~state.zzabd;
		state.zzadg &= ~state.zzabd;
		state.zzadg = state.zzaas ^ state.zzadg;
		state.zzaas = state.zzaav & ~state.zzaan;
		state.zzabu = state.zzaan | state.zzaas;
		state.zzabp = state.zzaaf & state.zzabu;
		state.zzacy = state.zzabu ^ state.zzacy;
		state.zzabu = state.zzaaf & ~state.zzaas;
		state.zzabu = state.zzabb ^ state.zzabu;
		state.zzabq = state.zzaas ^ state.zzabq;
		state.zzabb = state.zzabq & ~state.zzabd;
		state.zzabb = state.zzabu ^ state.zzabb;
		state.zzabq = state.zzabq ^ state.zzabd;
		state.zzafk = state.zzaas ^ state.zzafk;
		state.zzabu = state.zzafk & ~state.zzabd;
		state.zzabu = state.zzzs ^ state.zzabu;
		state.zzafk = state.zzafk & ~state.zzabd;
		state.zzzs = state.zzaaf & ~state.zzaas;
		state.zzaas = state.zzaaf & ~state.zzaas;
		state.zzaas ^= state.zzaey;
		state.zzaas |= state.zzabd;
		state.zzaas = state.zzacy ^ state.zzaas;
		// zzaey = zzaan & ~zzaav, so zzafm = zzaan & ~zzaey equals zzaan & zzaav. For zzaan =
		// 0b1100 and zzaav = 0b1010 these are 0b0100 and 0b1000.
		state.zzaey = state.zzaan & ~state.zzaav;
		state.zzafm = state.zzaan & ~state.zzaey;
		// zzafh is folded with zzafm and then read into both zzaex and zzaes, so those two share
		// the same zzafh term.
		state.zzafh ^= state.zzafm;
		state.zzaex = state.zzafh ^ state.zzaex;
		state.zzaes = state.zzafh ^ state.zzaes;
		state.zzadp ^= state.zzafm;
		state.zzaak ^= state.zzafm;
		state.zzafa ^= state.zzaak;
		state.zzaak |= state.zzabd;
		state.zzabp ^= state.zzaey;
		state.zzadz = state.zzabp ^ state.zzadz;
		state.zzabp = state.zzaaf & state.zzaey;
		state.zzabp &= ~state.zzabd;
		state.zzabp = state.zzabz ^ state.zzabp;
		state.zzzs = state.zzaey ^ state.zzzs;
		state.zzafk = state.zzzs ^ state.zzafk;
		state.zzaec = state.zzzs ^ state.zzaec;
		state.zzzs = state.zzaaf & ~state.zzaan;
		state.zzzs ^= state.zzaan;
		state.zzzs = state.zzabd & ~state.zzzs;
		state.zzzs = state.zzacy ^ state.zzzs;
		state.zzacy = state.zzabf & state.zzaan;
		state.zzaey = state.zzaed & state.zzacy;
		state.zzacw = state.zzacy ^ state.zzacw;
		state.zzacw &= ~state.zzzp;
		state.zzacw = state.zzadj ^ state.zzacw;
		state.zzacw &= ~state.zzaaf;
		state.zzafo = state.zzacy ^ state.zzafo;
		state.zzafo &= ~state.zzaaf;
		state.zzacy = state.zzaan | state.zzabf;
		state.zzaen = state.zzacy ^ state.zzaen;
		state.zzaen |= state.zzzp;
		state.zzaen = state.zzabh ^ state.zzaen;
		state.zzadj = state.zzacy | state.zzaaf;
		state.zzadj = state.zzaey ^ state.zzadj;
		state.zzadj &= ~state.zzzx;
		state.zzaey = state.zzaan & ~state.zzabf;
		state.zzabz = state.zzaed & ~state.zzaey;
		state.zzabz = state.zzacy ^ state.zzabz;
		state.zzafo = state.zzabz ^ state.zzafo;
		state.zzafo |= state.zzzx;
		state.zzaeq = state.zzabz ^ state.zzaeq;
		state.zzaay = state.zzaeq ^ state.zzaay;
		state.zzaeq = state.zzaed & ~state.zzaey;
		state.zzabz = state.zzzp & ~state.zzaeq;
		state.zzabz = state.zzabh ^ state.zzabz;
		state.zzabz &= ~state.zzaaf;
		state.zzaeq &= ~state.zzzp;
		state.zzaeq = state.zzafb ^ state.zzaeq;
		state.zzabz = state.zzaeq ^ state.zzabz;
		// zzadj takes zzabz and is read into zzaae at once, because the next line starts
		// rebuilding zzadj from zzaed and zzaey.
		state.zzadj = state.zzabz ^ state.zzadj;
		state.zzaae = state.zzadj ^ state.zzaae;
		state.zzadj = state.zzaed & state.zzaey;
		state.zzadj |= state.zzaaf;
		state.zzadj = state.zzade ^ state.zzadj;
		state.zzadj |= state.zzzx;
		state.zzaey = state.zzaed & state.zzaey;
		state.zzaey = state.zzabf ^ state.zzaey;
		state.zzade = state.zzzp & ~state.zzaey;
		state.zzade = state.zzabf ^ state.zzade;
		state.zzade |= state.zzaaf;
		state.zzade = state.zzafe ^ state.zzade;
		state.zzadj = state.zzade ^ state.zzadj;
		// zzadj ends XORed with zzact. This value gates many terms in the zzado block below.
		state.zzadj ^= state.zzact;
		state.zzadh = state.zzaey ^ state.zzadh;
		state.zzadh &= ~state.zzaaf;
		state.zzadh = state.zzaen ^ state.zzadh;
		state.zzadh |= state.zzzx;
		state.zzadh = state.zzaay ^ state.zzadh;
		state.zzabe = state.zzadh ^ state.zzabe;
		state.zzadh = state.zzaaw & ~state.zzabe;
		state.zzadh |= state.zzabm;
		state.zzaay = state.zzaed & ~state.zzaan;
		state.zzaay = state.zzabf ^ state.zzaay;
		state.zzaeb = state.zzaay ^ state.zzaeb;
		state.zzacw = state.zzaeb ^ state.zzacw;
		state.zzafo = state.zzacw ^ state.zzafo;
		state.zzaba = state.zzafo ^ state.zzaba;
		state.zzafo = state.zzaai | state.zzaba;
		state.zzaco = state.zzze & ~state.zzaco;
		state.zzabi = state.zzaco ^ state.zzabi;
		state.zzabi |= state.zzaea;
		state.zzabi = state.zzaff ^ state.zzabi;
		// zzzz takes the zzabi/zzaff chain and gates the zzaeu-derived terms left pending earlier.
		// Each is masked by zzzz, XORed with its partner and often combined with zzzd before
		// landing in zzacm, zzzq, zzzu or zzaam.
		state.zzzz = state.zzabi ^ state.zzzz;
		state.zzada = state.zzzz & ~state.zzada;
		state.zzada = state.zzzc ^ state.zzada;
		state.zzadw = state.zzzz & state.zzadw;
		state.zzadw = state.zzabn ^ state.zzadw;
		state.zzacd = state.zzzz & ~state.zzacd;
		state.zzacd = state.zzaac ^ state.zzacd;
		state.zzacd |= state.zzzd;
		state.zzacd = state.zzadw ^ state.zzacd;
		state.zzacm = state.zzacd ^ state.zzacm;
		state.zzzo &= state.zzzz;
		state.zzzo = state.zzaeo ^ state.zzzo;
		state.zzzo &= ~state.zzzd;
		state.zzadd &= state.zzzz;
		state.zzadd = state.zzadi ^ state.zzadd;
		state.zzadd |= state.zzzd;
		state.zzadi = state.zzzz & ~state.zzacb;
		state.zzadi ^= state.zzacb;
		state.zzadi &= ~state.zzzd;
		state.zzadi = state.zzada ^ state.zzadi;
		state.zzzq ^= state.zzadi;
		state.zzadi = state.zzzq & ~state.zzaao;
		state.zzada = state.zzaej ^ state.zzzq;
		state.zzacp &= state.zzzz;
		state.zzacq = state.zzzz & ~state.zzacq;
		state.zzacq = state.zzacn ^ state.zzacq;
		state.zzadd = state.zzacq ^ state.zzadd;
		state.zzzu = state.zzadd ^ state.zzzu;
		state.zzaew = state.zzzz & ~state.zzaew;
		state.zzaew = state.zzaev ^ state.zzaew;
		state.zzzo = state.zzaew ^ state.zzzo;
		state.zzaam = state.zzzo ^ state.zzaam;
		// zzaam is crossed with zzaae, zzzw and zzabc. zzaew, zzacn and zzadw all equal zzzw |
		// zzaam. zzaeo equals zzaam & zzaae, and zzzc = zzaam | zzabn equals zzaam | zzaae.
		state.zzzo = state.zzaae ^ state.zzaam;
		state.zzaew = state.zzzw | state.zzaam;
		state.zzaev = state.zzaam & ~state.zzzw;
		state.zzadd = state.zzaae & state.zzaam;
		state.zzacq = state.zzabc & state.zzadd;
		state.zzacn = state.zzzw | state.zzaam;
		state.zzacb = state.zzaam & ~state.zzaae;
		state.zzaeo = state.zzaam & ~state.zzacb;
		state.zzacd = state.zzabc & state.zzaam;
		state.zzadw = state.zzzw | state.zzaam;
		state.zzaac = state.zzaae | state.zzaam;
		state.zzabn = state.zzaae & ~state.zzaam;
		state.zzzc = state.zzaam | state.zzabn;
		// zzaci uses its own old value. The resulting chain updates zzaat, which then gates zzado;
		// zzado gets zzze folded in and is crossed with zzzm, zzafg and zzaef below.
		state.zzaci = state.zzze & ~state.zzaci;
		state.zzaci &= state.zzaez;
		state.zzaci = state.zzacc ^ state.zzaci;
		state.zzaci |= state.zzaea;
		state.zzaci = state.zzacf ^ state.zzaci;
		state.zzaat = state.zzaci ^ state.zzaat;
		state.zzado = state.zzaat & ~state.zzado;
		state.zzado = state.zzacr ^ state.zzado;
		state.zzado ^= state.zzze;
		// zzacr = zzado | zzzm serves several masks with zzafg before being replaced by zzzm &
		// ~zzado, so every read above that replacement sees the OR.
		state.zzacr = state.zzado | state.zzzm;
		state.zzaci = state.zzafg & ~state.zzacr;
		state.zzacf = state.zzacr & ~state.zzaef;
		state.zzacc = state.zzacr ^ state.zzafg;
		state.zzacc &= state.zzaef;
		state.zzabi = state.zzafg & state.zzacr;
		state.zzabi = state.zzaef & ~state.zzabi;
		state.zzabi = state.zzafg ^ state.zzabi;
		state.zzaff = state.zzacr & ~state.zzzm;
		state.zzaco = state.zzafg & ~state.zzaff;
		state.zzaco = state.zzado ^ state.zzaco;
		state.zzaco &= state.zzaef;
		state.zzacw = state.zzafg & ~state.zzaff;
		state.zzaci = state.zzaff ^ state.zzaci;
		state.zzaci = state.zzaef & ~state.zzaci;
		state.zzaff = state.zzafg & ~state.zzacr;
		state.zzaeb = state.zzafg & state.zzado;
		state.zzaeb = state.zzacr ^ state.zzaeb;
		state.zzacr = state.zzzm & ~state.zzado;
		state.zzaay = state.zzafg & ~state.zzado;
		state.zzaay = state.zzzm ^ state.zzaay;
		state.zzaay = state.zzaef & ~state.zzaay;
		state.zzaen = state.zzado & state.zzaef;
		// zzaey = zzado & zzzm, so zzafe = zzzm & ~zzaey equals zzzm & ~zzado.
		state.zzaey = state.zzado & state.zzzm;
		state.zzade = state.zzafg & state.zzaey;
		state.zzade = state.zzaef & ~state.zzade;
		state.zzafe = state.zzzm & ~state.zzaey;
		state.zzabz = state.zzaef & ~state.zzafe;
		state.zzabz = state.zzaeb ^ state.zzabz;
		state.zzabz = state.zzadj & ~state.zzabz;
		state.zzaff = state.zzafe ^ state.zzaff;
		state.zzaff |= state.zzaef;
		state.zzaff = state.zzafg ^ state.zzaff;
		state.zzabz = state.zzaff ^ state.zzabz;
		state.zzaff = state.zzaey ^ state.zzafg;
		state.zzafe = state.zzaff & state.zzaef;
		state.zzafe = state.zzzm ^ state.zzafe;
		state.zzafe = state.zzadj & state.zzafe;
		state.zzacf = state.zzaff ^ state.zzacf;
		state.zzacw = state.zzaey ^ state.zzacw;
		state.zzafi = state.zzacw ^ state.zzafi;
		state.zzacw = state.zzafg & ~state.zzado;
		state.zzacc = state.zzacw ^ state.zzacc;
		state.zzacc = state.zzadj & ~state.zzacc;
		state.zzacc = state.zzabi ^ state.zzacc;
		state.zzabi = state.zzafg & state.zzado;
		state.zzabi &= state.zzaef;
		state.zzafe = state.zzabi ^ state.zzafe;
		state.zzabi = state.zzadj & ~state.zzabi;
		state.zzacw = state.zzado & ~state.zzzm;
		state.zzaay = state.zzacw ^ state.zzaay;
		state.zzaay &= state.zzadj;
		state.zzaay = state.zzafi ^ state.zzaay;
		state.zzacw = state.zzafg & state.zzacw;
		state.zzacw = state.zzaey ^ state.zzacw;
		state.zzafi = state.zzaef | state.zzacw;
		state.zzafi = state.zzadj & ~state.zzafi;
		state.zzafi = state.zzacf ^ state.zzafi;
		state.zzaen = state.zzacw ^ state.zzaen;
		state.zzaen = state.zzadj & ~state.zzaen;
		state.zzacw = state.zzado ^ state.zzzm;
		state.zzaca = state.zzacw ^ state.zzaca;
		state.zzade = state.zzaca ^ state.zzade;
		state.zzabi = state.zzade ^ state.zzabi;
		state.zzade = state.zzafg & state.zzacw;
		state.zzade = state.zzaey ^ state.zzade;
		state.zzaco = state.zzade ^ state.zzaco;
		state.zzaco ^= state.zzadj;
		state.zzacw = state.zzafg & ~state.zzacw;
		state.zzacw = state.zzacr ^ state.zzacw;
		state.zzaci = state.zzacw ^ state.zzaci;
		state.zzaen = state.zzaci ^ state.zzaen;
		state.zzacx &= state.zzaat;
		state.zzacx = state.zzadl ^ state.zzacx;
		// zzzg takes the zzacx result and is crossed with zzaai and zzaba. zzacr here equals zzaai
		// & ~zzaci, where zzaci = zzzg ^ zzaba, and zzafh later holds zzaba | zzzg.
		state.zzzg = state.zzacx ^ state.zzzg;
		state.zzacx = state.zzzg & ~state.zzaai;
		state.zzadl = state.zzaai | state.zzzg;
		state.zzaci = state.zzzg ^ state.zzaba;
		state.zzacw = state.zzaai | state.zzaci;
		state.zzacr = state.zzaai | state.zzaci;
		state.zzacr ^= state.zzaci;
		state.zzade = state.zzaci ^ state.zzaai;
		state.zzacx = state.zzaci ^ state.zzacx;
		state.zzaci = state.zzaba & ~state.zzzg;
		state.zzaey = state.zzaci & ~state.zzaai;
		state.zzaey = state.zzaci ^ state.zzaey;
		state.zzaca = state.zzzg & ~state.zzaba;
		state.zzacf = state.zzaca & ~state.zzaai;
		state.zzaff = state.zzzg & state.zzaba;
		state.zzaeb = state.zzaba & ~state.zzaff;
		state.zzaeq = state.zzaai | state.zzaeb;
		state.zzaeq ^= state.zzaff;
		state.zzafb = state.zzaai | state.zzaeb;
		state.zzafb ^= state.zzaeb;
		state.zzabh = state.zzaai | state.zzaeb;
		state.zzabh ^= state.zzzg;
		state.zzacy = state.zzaff ^ state.zzaai;
		state.zzafm = state.zzaff & ~state.zzaai;
		state.zzafh = state.zzaba | state.zzzg;
		state.zzaad = state.zzafh & ~state.zzaai;
		state.zzaad = state.zzaeb ^ state.zzaad;
		state.zzaeb = state.zzaai | state.zzafh;
		state.zzaeb = state.zzafh ^ state.zzaeb;
		state.zzabv = state.zzafh & ~state.zzaai;
		state.zzabv = state.zzaff ^ state.zzabv;
		state.zzafo = state.zzafh ^ state.zzafo;
		state.zzafd = state.zzafh & ~state.zzaba;
		state.zzadu = state.zzaai | state.zzafd;
		state.zzadu = state.zzaba ^ state.zzadu;
		state.zzafd = state.zzaai | state.zzafd;
		state.zzafd = state.zzaca ^ state.zzafd;
		state.zzacw = state.zzafh ^ state.zzacw;
		state.zzaca = state.zzzg & ~state.zzaai;
		state.zzaca = state.zzafh ^ state.zzaca;
		state.zzafh = state.zzzg & ~state.zzaai;
		state.zzafh = state.zzaci ^ state.zzafh;
		state.zzafc = state.zzaat & state.zzafc;
		state.zzafc = state.zzaet ^ state.zzafc;
		state.zzzy = state.zzafc ^ state.zzzy;
		state.zzace = state.zzaat & ~state.zzace;
		state.zzace = state.zzacl ^ state.zzace;
		// zzadm, last read at the very top of the method, is updated with zzace and split against
		// the new zzaef. zzacl and zzafc both equal zzadm & zzaef, and zzaci and zzabt both equal
		// zzaef | zzadm.
		state.zzadm = state.zzace ^ state.zzadm;
		state.zzace = state.zzadm & ~state.zzaef;
		state.zzacl = state.zzadm & ~state.zzace;
		state.zzafc = state.zzadm & state.zzaef;
		state.zzaet = state.zzaef & ~state.zzadm;
		state.zzaci = state.zzaet | state.zzadm;
		state.zzabt = state.zzaef | state.zzadm;
		state.zzaek = state.zzacm & state.zzadm;
		// zzact uses its own old value, last read in the zzze block. After gating by zzaaq and
		// zzabg and an XOR with zzabr, it is folded into zzzb.
		state.zzact = state.zzze & ~state.zzact;
		state.zzact ^= state.zzaee;
		state.zzact = state.zzaaq & ~state.zzact;
		state.zzact ^= state.zzacv;
		state.zzact &= state.zzabg;
		state.zzact ^= state.zzabr;
		state.zzzb ^= state.zzact;
		// zzzb gates the pending zzabd/zzaaf terms and sends zzadz through zzabl into zzads. It is
		// then crossed with zzaah, zzzr and zzzj to refresh several fields.
		state.zzabu |= state.zzzb;
		state.zzabu ^= state.zzabq;
		state.zzabp |= state.zzzb;
		state.zzabp ^= state.zzaes;
		state.zzadz &= ~state.zzzb;
		state.zzadz ^= state.zzaex;
		state.zzadz &= state.zzabl;
		state.zzaas |= state.zzzb;
		state.zzaas ^= state.zzafk;
		state.zzadz ^= state.zzaas;
		state.zzads ^= state.zzadz;
		state.zzadz = state.zzzb & ~state.zzaah;
		state.zzaas = state.zzaah | state.zzadz;
		state.zzaas &= state.zzzr;
		state.zzaas ^= state.zzzb;
		state.zzacz ^= state.zzaas;
		state.zzacz &= state.zzzz;
		state.zzafk = state.zzzr & state.zzadz;
		state.zzaex = state.zzzj & ~state.zzadz;
		state.zzaes = state.zzzr & state.zzadz;
		state.zzaes ^= state.zzadz;
		state.zzadp &= ~state.zzzb;
		state.zzadp ^= state.zzafj;
		state.zzadp = state.zzabl & ~state.zzadp;
		state.zzafj = state.zzzb | state.zzaah;
		state.zzadz = state.zzzr & ~state.zzafj;
		state.zzafl ^= state.zzadz;
		state.zzacp ^= state.zzafl;
		state.zzacp = state.zzabl & ~state.zzacp;
		state.zzaep ^= state.zzafj;
		state.zzaep = state.zzzj & ~state.zzaep;
		state.zzafj ^= state.zzzr;
		state.zzafj = state.zzzj & ~state.zzafj;
		// zzafl = zzaah & ~zzzb, so zzabq = zzaah & ~zzafl equals zzaah & zzzb.
		state.zzafl = state.zzaah & ~state.zzzb;
		state.zzabq = state.zzaah & ~state.zzafl;
		state.zzacj ^= state.zzabq;
		state.zzact = state.zzzr & state.zzafl;
		state.zzafl ^= state.zzzr;
		state.zzabr = state.zzafl & ~state.zzzj;
		state.zzabr = state.zzzz & ~state.zzabr;
		state.zzaex ^= state.zzafl;
		state.zzafl &= ~state.zzzj;
		state.zzafl = state.zzadz ^ state.zzafl;
		state.zzafl = state.zzzz & state.zzafl;
		// (zzzr & zzzb) ^ zzzb equals zzzb & ~zzzr. For zzzr = 0b1010 and zzzb = 0b0110 it is
		// 0b0010 ^ 0b0110 = 0b0100.
		state.zzabg = state.zzzr & state.zzzb;
		state.zzabg = state.zzzb ^ state.zzabg;
		state.zzacv = state.zzzb ^ state.zzaah;
		// The method returns nothing, so these final values, like every other result, are visible
		// only through the zzca fields.
		state.zzaee = state.zzacv ^ state.zzzr;
		state.zzaee &= state.zzzj;
		state.zzaee = state.zzaas ^ state.zzaee;
	}
}
