/*
 * Advances one shared state object through a fixed, straight-line sequence of bitwise AND, OR, XOR
 * and NOT steps on its fields. The constructor keeps only that object and drops its options. No
 * step shifts, adds or compares, so each bit position of the fields is computed on its own: the
 * method is an independent boolean circuit repeated across the width of the field type. Some
 * fields collect a new value by XOR into their previous contents, and that value then feeds later
 * steps and the next call. Other fields are scratch values overwritten several times. The result
 * therefore depends on the exact order of statements and on the values left in the state
 * beforehand, so moving, merging or dropping any line changes the output.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/**
 * Keeps no per-call data of its own. Every instance is a handle on one state object, so several
 * instances built on the same object all advance that object, one call after another.
 */
public final class StateTransform implements BlockTransform {
    /**
     * Assigned once by the constructor. The transform method changes the fields of this object but
     * never the reference, so any other code holding the same object sees each update as soon as
     * the call returns.
     */
    private zzca state;

    /**
     * Stores the reference without copying or checking it. A null argument is accepted here, and
     * the first field access in transform then throws a NullPointerException.
     */
    private StateTransform (zzca state) {
        this.state = state;
    }

    /**
     * The options argument is neither stored nor consulted. Two instances built on one state
     * object with different options therefore behave the same.
     */
    public StateTransform (zzca state, CipherOptions options) {
        this(state);
    }

    // Mixes the shared state words in place with boolean operations; the arguments are not read.
    @Override
    public final void transform(byte[] in, byte[] out) {
        // These four lines derive masks from zzaay and zzaai alone. For example, zzaay=1100 and
        // zzaai=1010 give zzadi=1000, zzaco=0010, zzabr=1000 (zzaai & ~zzaco reduces to zzaai &
        // zzaay) and zzacf=1110. None of the four is read again until zzaaq has been refreshed
        // further down.
        state.zzadi = state.zzaay & state.zzaai;
        state.zzaco = state.zzaai & ~state.zzaay;
        state.zzabr = state.zzaai & ~state.zzaco;
        state.zzacf = state.zzaay | state.zzaai;

        // Folds zzzp into zzacy by XOR. zzzp is rewritten near the end of this method, so on the
        // next call this step sees the value produced by this call. Swapping this step with that
        // later update would change every result that depends on zzacy.
        state.zzacy = state.zzacy ^ state.zzzp;
        state.zzacq = state.zzacy ^ state.zzacq;
        state.zzaby = state.zzacq ^ state.zzaby;
        // Clears the bits of the zzacq/zzaby mix wherever zzzh is set, then XORs in zzabo before
        // folding the result into zzaba. For example, a mix of 0110 with zzzh=0011 leaves 0100.
        // zzaby and zzabo are both reused as scratch further down, so their values here last only
        // until then.
        state.zzaby = state.zzaby & ~state.zzzh;
        state.zzaby = state.zzabo ^ state.zzaby;
        state.zzaba = state.zzaby ^ state.zzaba;
        state.zzack = state.zzacy ^ state.zzack;
        state.zzaeg = state.zzack ^ state.zzaeg;
        state.zzabx = state.zzaeg ^ state.zzabx;
        state.zzaae = state.zzabx ^ state.zzaae;
        state.zzabx = state.zzaae & ~state.zzabc;

        // This block reads zzzo as it stood on entry. zzzo is reused as scratch later in the
        // method, so every read of the entry value, including those at 228 and 306, must stay
        // ahead of that first overwrite.
        state.zzacb = state.zzzo & ~state.zzacb;
        state.zzacb = state.zzacp ^ state.zzacb;
        state.zzacp = state.zzaej & ~state.zzzo;
        state.zzacp = state.zzace ^ state.zzacp;
        state.zzacp = state.zzaam & state.zzacp;
        state.zzadz = state.zzzo & ~state.zzadz;
        state.zzadz = state.zzaee ^ state.zzadz;
        state.zzace = state.zzzo & state.zzace;
        state.zzace = state.zzaca ^ state.zzace;
        state.zzace = state.zzaam & state.zzace;
        state.zzaea = state.zzzo & state.zzaea;
        state.zzaea = state.zzacg ^ state.zzaea;
        state.zzace = state.zzaea ^ state.zzace;
        // zzaea takes zzabi | zzace before the next line replaces zzace with zzabi & zzace. The OR
        // must come first, because it needs the unmasked zzace. zzaea then stays untouched until
        // it is combined with zzaej much further down.
        state.zzaea = state.zzabi | state.zzace;
        state.zzace = state.zzabi & state.zzace;
        state.zzael = state.zzzo & ~state.zzael;
        state.zzael = state.zzaek ^ state.zzael;
        state.zzacp = state.zzael ^ state.zzacp;
        state.zzael = state.zzzo & ~state.zzaeh;
        state.zzael = state.zzady ^ state.zzael;
        state.zzael = state.zzaam & ~state.zzael;
        state.zzael = state.zzacb ^ state.zzael;
        state.zzacb = state.zzael & ~state.zzabi;
        state.zzacb = state.zzacp ^ state.zzacb;
        // zzabb collects the result by XOR. zzacb then holds three different values in four lines:
        // the term folded in, zzabb ^ zzzh, and zzabb | zzzh. Each read picks up whichever of
        // those was assigned most recently.
        state.zzabb = state.zzacb ^ state.zzabb;
        state.zzacb = state.zzabb ^ state.zzzh;
        state.zzacl = state.zzacb ^ state.zzacl;
        state.zzacb = state.zzabb | state.zzzh;
        state.zzady = state.zzaat & ~state.zzacb;
        state.zzady = state.zzaad & ~state.zzady;
        state.zzady = state.zzabt ^ state.zzady;
        state.zzaek = state.zzabb ^ state.zzaat;
        state.zzacg = state.zzzh & ~state.zzabb;
        state.zzaca = state.zzacg & ~state.zzaad;
        state.zzaca = state.zzabj & state.zzaca;
        state.zzabv = state.zzacg ^ state.zzabv;
        state.zzaee = state.zzaat & state.zzacg;
        state.zzaeg = state.zzaat & ~state.zzacg;
        state.zzadq = state.zzaeg ^ state.zzadq;
        state.zzadq = state.zzabj & ~state.zzadq;
        state.zzadq = state.zzady ^ state.zzadq;
        state.zzady = state.zzaat & state.zzacg;
        state.zzacg = state.zzaat & state.zzacg;
        state.zzaeg = state.zzabb & state.zzzh;
        state.zzady = state.zzaeg ^ state.zzady;
        state.zzady = state.zzady & ~state.zzaad;
        state.zzack = state.zzaat & state.zzaeg;
        state.zzack = state.zzacb ^ state.zzack;
        state.zzack = state.zzaad | state.zzack;
        state.zzack = state.zzabt ^ state.zzack;
        state.zzaeg = state.zzaat & state.zzaeg;
        state.zzaeg = state.zzabb ^ state.zzaeg;
        state.zzaeg = state.zzaad | state.zzaeg;
        state.zzaeg = state.zzaef ^ state.zzaeg;
        state.zzaeg = state.zzabj & ~state.zzaeg;
        state.zzadf = state.zzabb ^ state.zzadf;
        state.zzaef = state.zzadf & ~state.zzaad;
        state.zzaef = state.zzabj & state.zzaef;
        state.zzabt = state.zzadf & ~state.zzaad;
        state.zzacb = state.zzabb & ~state.zzzh;
        state.zzacy = state.zzzh | state.zzacb;
        state.zzaee = state.zzacy ^ state.zzaee;
        state.zzabt = state.zzaee ^ state.zzabt;
        state.zzabt = state.zzabj & state.zzabt;
        state.zzabt = state.zzack ^ state.zzabt;
        state.zzack = state.zzacy & ~state.zzaad;
        state.zzack = state.zzaek ^ state.zzack;
        state.zzaeg = state.zzack ^ state.zzaeg;
        state.zzacc = state.zzacy ^ state.zzacc;
        state.zzacc = state.zzabj & ~state.zzacc;
        state.zzacc = state.zzabv ^ state.zzacc;
        state.zzacc = state.zzaal & ~state.zzacc;
        state.zzacy = state.zzaat & state.zzacy;
        state.zzacy = state.zzaad & state.zzacy;
        state.zzacy = state.zzaek ^ state.zzacy;
        state.zzaca = state.zzacy ^ state.zzaca;
        state.zzaca = state.zzaal & state.zzaca;
        state.zzaca = state.zzadq ^ state.zzaca;
        // zzzg collects the result of the long chain above. The following lines derive the usual
        // two-input combinations of the new zzzg with zzaba, then with zzaae. Many later blocks
        // read those combinations instead of recomputing them.
        state.zzzg = state.zzaca ^ state.zzzg;
        // A worked case with zzaba=1100 and zzzg=1010: zzaca=0100, zzadq=1110, zzacy = zzadq &
        // ~zzzg = 0100 (equal to zzaca), zzaek=0110, zzabv=1000, and zzack = zzzg & ~zzabv = 0010.
        state.zzaca = state.zzaba & ~state.zzzg;
        state.zzadq = state.zzzg | state.zzaba;
        state.zzacy = state.zzadq & ~state.zzzg;
        state.zzaek = state.zzaba ^ state.zzzg;
        state.zzabv = state.zzaba & state.zzzg;
        state.zzack = state.zzzg & ~state.zzabv;
        state.zzaee = state.zzaae & ~state.zzzg;
        state.zzaby = state.zzzg | state.zzaae;
        state.zzabo = state.zzaae & ~state.zzzg;

        state.zzacq = state.zzaat & ~state.zzacb;
        state.zzady = state.zzacq ^ state.zzady;
        state.zzacr = state.zzady ^ state.zzacr;
        state.zzacr = state.zzaal & ~state.zzacr;
        state.zzacr = state.zzaeg ^ state.zzacr;
        state.zzzs = state.zzacr ^ state.zzzs;
        state.zzacg = state.zzacb ^ state.zzacg;
        state.zzacg = state.zzaad & state.zzacg;
        state.zzacg = state.zzadf ^ state.zzacg;
        state.zzaef = state.zzacg ^ state.zzaef;
        state.zzaef = state.zzaal & ~state.zzaef;
        state.zzaef = state.zzabt ^ state.zzaef;
        // zzze collects the chain. The next two lines store the same value, zzze & ~zzaak, in
        // zzaef and zzabt, which later diverge through different XORs. The line after holds zzze &
        // zzaak.
        state.zzze = state.zzaef ^ state.zzze;
        state.zzaef = state.zzze & ~state.zzaak;
        state.zzabt = state.zzze & ~state.zzaak;
        state.zzacg = state.zzze & state.zzaak;
        state.zzadf = state.zzaat & state.zzacb;
        state.zzadf = state.zzacb ^ state.zzadf;
        state.zzadf = state.zzaad & state.zzadf;
        state.zzadf = state.zzabj & ~state.zzadf;
        state.zzadf = state.zzacl ^ state.zzadf;
        state.zzacc = state.zzadf ^ state.zzacc;
        // zzzy collects the result here. It is later used as a mask for many terms built from
        // zzaao, zzabk and zzzi, and once zzzq is refreshed.
        state.zzzy = state.zzacc ^ state.zzzy;
        state.zzael = state.zzabi & ~state.zzael;
        state.zzael = state.zzacp ^ state.zzael;
        // zzabl collects the result, and zzael is immediately reused for zzaan & zzabl. The
        // following block mixes the new zzabl with zzaan, zzabd, zzaaf and zzzb, which all still
        // hold their entry values at this point.
        state.zzabl = state.zzael ^ state.zzabl;
        state.zzael = state.zzaan & state.zzabl;
        state.zzacp = state.zzabd & ~state.zzabl;
        state.zzacc = state.zzaan & state.zzacp;
        state.zzacc = state.zzacc & ~state.zzaaf;
        // zzaei is read here before any assignment in this method, so it carries the value left in
        // the state. The same holds for the first reads of zzadt, zzacv, zzadc, zzach, zzacs,
        // zzadh, zzada, zzabu, zzaeb, zzabs and zzadn below.
        state.zzaei = state.zzaei & ~state.zzabl;
        state.zzaei = state.zzacd ^ state.zzaei;
        state.zzadt = state.zzadt & state.zzabl;
        state.zzadt = state.zzacd ^ state.zzadt;
        state.zzacd = state.zzabd ^ state.zzabl;
        state.zzadc = state.zzacd ^ state.zzadc;
        state.zzadf = state.zzaaf & ~state.zzadc;
        state.zzacl = state.zzaan & state.zzacd;
        state.zzacb = state.zzaan & state.zzacd;
        state.zzacr = state.zzaan & state.zzacd;
        state.zzacr = state.zzacp ^ state.zzacr;
        state.zzacr = state.zzacr & state.zzaaf;
        state.zzacr = state.zzacv ^ state.zzacr;
        state.zzacr = state.zzzb & ~state.zzacr;
        state.zzacd = state.zzaan & ~state.zzacd;
        state.zzacd = state.zzabd ^ state.zzacd;
        state.zzadf = state.zzacd ^ state.zzadf;
        state.zzacv = state.zzaan & ~state.zzabl;
        state.zzacv = state.zzabl ^ state.zzacv;
        state.zzach = state.zzabl & ~state.zzach;
        state.zzach = state.zzaci ^ state.zzach;
        state.zzacs = state.zzabl & ~state.zzacs;
        state.zzacs = state.zzacm ^ state.zzacs;
        state.zzacs = state.zzzb & state.zzacs;
        state.zzacs = state.zzadt ^ state.zzacs;
        // zzaag collects the zzacs chain. It later masks four terms built after zzzq is refreshed.
        state.zzaag = state.zzacs ^ state.zzaag;
        state.zzadh = state.zzadh & ~state.zzabl;
        state.zzadh = state.zzacm ^ state.zzadh;
        state.zzadh = state.zzzb & state.zzadh;
        state.zzadh = state.zzaei ^ state.zzadh;
        state.zzaac = state.zzadh ^ state.zzaac;
        state.zzadh = state.zzaac | state.zzack;
        state.zzaei = state.zzaac | state.zzaak;
        state.zzacm = state.zzabl | state.zzabd;
        state.zzada = state.zzacm ^ state.zzada;
        state.zzacj = state.zzada ^ state.zzacj;
        state.zzacc = state.zzada ^ state.zzacc;
        state.zzacc = state.zzzb & state.zzacc;
        state.zzada = state.zzaan & state.zzacm;
        state.zzada = state.zzacp ^ state.zzada;
        state.zzacs = state.zzada & state.zzaaf;
        state.zzacl = state.zzacm ^ state.zzacl;
        state.zzacl = state.zzaaf & ~state.zzacl;
        state.zzacl = state.zzacd ^ state.zzacl;
        state.zzacl = state.zzzb & ~state.zzacl;
        state.zzacl = state.zzadf ^ state.zzacl;
        state.zzacl = state.zzacl & ~state.zzaav;
        state.zzadf = state.zzacm & ~state.zzabl;
        state.zzadt = state.zzaan & ~state.zzadf;
        state.zzadt = state.zzaaf & ~state.zzadt;
        state.zzaci = state.zzaan & ~state.zzadf;
        state.zzaci = state.zzacp ^ state.zzaci;
        state.zzaci = state.zzaci & ~state.zzaaf;
        state.zzaci = state.zzada ^ state.zzaci;
        state.zzaci = state.zzzb & ~state.zzaci;
        state.zzabu = state.zzadf ^ state.zzabu;
        state.zzabu = state.zzaaf | state.zzabu;
        state.zzabu = state.zzadc ^ state.zzabu;
        state.zzadc = state.zzabl & ~state.zzabd;
        state.zzada = state.zzaan & state.zzadc;
        state.zzadc = state.zzaan & state.zzadc;
        state.zzadc = state.zzadf ^ state.zzadc;
        state.zzadc = state.zzaaf & ~state.zzadc;
        state.zzadc = state.zzacd ^ state.zzadc;
        state.zzadc = state.zzzb & state.zzadc;
        state.zzadc = state.zzabu ^ state.zzadc;
        state.zzacl = state.zzadc ^ state.zzacl;
        // zzabi collects the zzacl result. Earlier reads of zzabi in this call used its entry
        // value; reads after this point, such as those masking zzafh and zzacj, use the new one.
        state.zzabi = state.zzacl ^ state.zzabi;
        state.zzaeb = state.zzabl & ~state.zzaeb;
        state.zzaeb = state.zzadg ^ state.zzaeb;
        state.zzaeb = state.zzzb & ~state.zzaeb;
        state.zzaeb = state.zzach ^ state.zzaeb;
        state.zzaeb = state.zzaeb ^ state.zzzo;
        state.zzabs = state.zzabs & state.zzabl;
        state.zzabs = state.zzabp ^ state.zzabs;
        state.zzabs = state.zzzb & ~state.zzabs;
        state.zzabp = state.zzaan & state.zzabl;
        state.zzadn = state.zzabl & ~state.zzadn;
        state.zzadn = state.zzadl ^ state.zzadn;
        state.zzabs = state.zzadn ^ state.zzabs;
        // zzaaq collects the zzabs chain. The lines that follow combine it with zzaay, zzaai,
        // zzaed, zzabz and the four masks from the start of the method. Several are stored twice:
        // zzaai & ~zzaaq goes into zzabu and zzaed, and zzaay & ~zzaaq goes into zzadc, zzadf and
        // zzacp.
        state.zzaaq = state.zzabs ^ state.zzaaq;
        state.zzabs = state.zzaaq | state.zzabz;
        state.zzabs = state.zzaay ^ state.zzabs;
        state.zzacf = state.zzaaq | state.zzacf;
        state.zzacf = state.zzaed ^ state.zzacf;
        state.zzadn = state.zzaai & ~state.zzaaq;
        state.zzadn = state.zzadi ^ state.zzadn;
        state.zzadl = state.zzaaq | state.zzaco;
        state.zzadl = state.zzaed ^ state.zzadl;
        state.zzach = state.zzaed & ~state.zzaaq;
        state.zzach = state.zzabr ^ state.zzach;
        // For example, zzaay=1100 and zzaaq=1010 give an OR of 1110. XOR with zzaay then leaves
        // 0010, which equals zzaaq & ~zzaay.
        state.zzabr = state.zzaaq | state.zzaay;
        state.zzabr = state.zzaay ^ state.zzabr;
        state.zzadg = state.zzabz & ~state.zzaaq;
        state.zzacl = state.zzaed ^ state.zzaaq;
        state.zzadc = state.zzaay & ~state.zzaaq;
        state.zzadc = state.zzadi ^ state.zzadc;
        state.zzadi = state.zzaco & ~state.zzaaq;
        state.zzabu = state.zzaai & ~state.zzaaq;
        state.zzacd = state.zzaaq | state.zzaed;
        // With the same example values, zzaay & ~zzaaq is 0100, and XOR with zzaay gives 1000,
        // which equals zzaay & zzaaq.
        state.zzadf = state.zzaay & ~state.zzaaq;
        state.zzadf = state.zzaay ^ state.zzadf;
        state.zzabz = state.zzabz & ~state.zzaaq;
        state.zzabz = state.zzaed ^ state.zzabz;
        state.zzaed = state.zzaai & ~state.zzaaq;
        state.zzaed = state.zzaay ^ state.zzaed;
        state.zzacp = state.zzaay & ~state.zzaaq;
        state.zzaeg = state.zzaaq | state.zzaai;
        // zzady is zzabd & zzabl, so the next line's zzacq reduces to zzabl & ~zzabd. For example,
        // zzabl=1100 and zzabd=1010 give zzady=1000 and zzacq=0100.
        state.zzady = state.zzabd & state.zzabl;
        state.zzacq = state.zzabl & ~state.zzady;
        state.zzadx = state.zzacq ^ state.zzadx;
        state.zzadx = state.zzaaf & ~state.zzadx;
        state.zzadx = state.zzael ^ state.zzadx;
        state.zzadx = state.zzzb & state.zzadx;
        state.zzada = state.zzacq ^ state.zzada;
        state.zzadt = state.zzada ^ state.zzadt;
        state.zzadt = state.zzzb & ~state.zzadt;
        state.zzada = state.zzady & state.zzaaf;
        state.zzada = state.zzacb ^ state.zzada;
        state.zzada = state.zzzb & state.zzada;
        state.zzada = state.zzacj ^ state.zzada;
        state.zzada = state.zzaav | state.zzada;
        state.zzabp = state.zzady ^ state.zzabp;
        state.zzabp = state.zzaaf | state.zzabp;
        state.zzacj = state.zzady ^ state.zzaan;
        state.zzabp = state.zzacj ^ state.zzabp;
        state.zzacr = state.zzabp ^ state.zzacr;
        state.zzacr = state.zzaav | state.zzacr;
        state.zzacj = state.zzacj ^ state.zzaaf;
        state.zzacc = state.zzacj ^ state.zzacc;
        state.zzada = state.zzacc ^ state.zzada;
        // zzabk collects the zzada result. From here on, zzabk pairs with zzzi and zzaao in many
        // later masks.
        state.zzabk = state.zzada ^ state.zzabk;
        state.zzada = state.zzady & ~state.zzaaf;
        state.zzady = state.zzaan & state.zzady;
        state.zzady = state.zzacm ^ state.zzady;
        state.zzada = state.zzady ^ state.zzada;
        state.zzaci = state.zzada ^ state.zzaci;
        state.zzacr = state.zzaci ^ state.zzacr;
        // zzzm collects the zzacr chain. It is later used to OR or clear terms before zzzz, zzaar
        // and zzaan are updated.
        state.zzzm = state.zzacr ^ state.zzzm;
        state.zzacs = state.zzady ^ state.zzacs;
        state.zzadt = state.zzacs ^ state.zzadt;
        state.zzacs = state.zzaaf & ~state.zzabl;
        state.zzacs = state.zzacv ^ state.zzacs;
        state.zzadx = state.zzacs ^ state.zzadx;
        state.zzadx = state.zzadx & ~state.zzaav;
        state.zzadx = state.zzadt ^ state.zzadx;
        // zzzk collects the result. zzadx and zzacs then both receive zzzs | zzzk, with zzzk &
        // ~zzzs between them. These copies are read apart later and change in different ways.
        state.zzzk = state.zzadx ^ state.zzzk;
        state.zzadx = state.zzzs | state.zzzk;
        state.zzadt = state.zzzk & ~state.zzzs;
        state.zzacs = state.zzzs | state.zzzk;
        state.zzaej = state.zzzo & state.zzaej;
        state.zzaej = state.zzaeh ^ state.zzaej;
        state.zzaej = state.zzaam & ~state.zzaej;
        state.zzaej = state.zzadz ^ state.zzaej;
        state.zzace = state.zzaej ^ state.zzace;
        // zzaaj collects the result, and zzace is immediately reused for zzaaj ^ zzzl. The block
        // that follows mixes the new zzaaj with zzzl, zzabf, zzzd and zzaab.
        state.zzaaj = state.zzace ^ state.zzaaj;
        state.zzace = state.zzaaj ^ state.zzzl;
        state.zzadz = state.zzabf & state.zzace;
        state.zzaeh = state.zzace | state.zzzd;
        // This is the first overwrite of zzzo in the method. zzace ^ (zzabf & ~zzace) equals zzace
        // | zzabf: for example, zzace=1100 and zzabf=1010 give 0010 ^ 1100 = 1110. The next step
        // then clears the bits set in zzzd.
        state.zzzo = state.zzabf & ~state.zzace;
        state.zzzo = state.zzace ^ state.zzzo;
        state.zzzo = state.zzzo & ~state.zzzd;
        state.zzacv = state.zzabf & state.zzace;
        state.zzacv = state.zzzl ^ state.zzacv;
        state.zzacv = state.zzacv & state.zzaab;
        state.zzace = state.zzace ^ state.zzabf;
        // zzady is zzzl & ~zzaaj here and is later set to the mirror value zzaaj & ~zzzl. Each
        // derived term reads the zzady that stood when it was computed.
        state.zzady = state.zzzl & ~state.zzaaj;
        state.zzacr = state.zzabf & state.zzady;
        state.zzacr = state.zzzl ^ state.zzacr;
        state.zzacr = state.zzzd | state.zzacr;
        state.zzaci = state.zzabf & state.zzady;
        state.zzaci = state.zzaci & ~state.zzzd;
        state.zzadz = state.zzady ^ state.zzadz;
        state.zzadz = state.zzadz & ~state.zzzd;
        state.zzady = state.zzaaj & ~state.zzzl;
        state.zzada = state.zzabf & state.zzady;
        state.zzacm = state.zzzd & state.zzada;
        state.zzacm = state.zzada ^ state.zzacm;
        state.zzacm = state.zzaab & ~state.zzacm;
        state.zzaci = state.zzada ^ state.zzaci;
        state.zzaci = state.zzaci & state.zzaab;
        state.zzacc = state.zzabf & state.zzady;
        state.zzady = state.zzabf & state.zzady;
        state.zzacj = state.zzabf & ~state.zzaaj;
        state.zzabp = state.zzaaj | state.zzzl;
        state.zzacb = state.zzabf & state.zzabp;
        state.zzacr = state.zzacb ^ state.zzacr;
        state.zzacb = state.zzabf & ~state.zzabp;
        state.zzacq = state.zzzd | state.zzacb;
        state.zzacq = state.zzace ^ state.zzacq;
        state.zzaci = state.zzacq ^ state.zzaci;
        state.zzacq = state.zzabp & ~state.zzzl;
        state.zzacc = state.zzacq ^ state.zzacc;
        state.zzadz = state.zzacc ^ state.zzadz;
        state.zzadz = state.zzaab & ~state.zzadz;
        state.zzadz = state.zzacr ^ state.zzadz;
        state.zzacj = state.zzacq ^ state.zzacj;
        state.zzacj = state.zzzd & ~state.zzacj;
        state.zzaep = state.zzaaj & state.zzaep;
        state.zzaep = state.zzaen ^ state.zzaep;
        // zzzw collects a term built from the entry values of zzaep and zzaen. The lines that
        // follow derive combinations of zzzw, zzaae and zzzg, with zzzg | zzzw stored twice.
        state.zzzw = state.zzaep ^ state.zzzw;
        state.zzaep = state.zzzw & ~state.zzaae;
        state.zzaen = state.zzaep & ~state.zzzg;
        state.zzaep = state.zzaep ^ state.zzzg;
        state.zzacr = state.zzaae & state.zzzw;
        state.zzacc = state.zzzw & ~state.zzacr;
        state.zzaee = state.zzacc ^ state.zzaee;
        state.zzacc = state.zzacr ^ state.zzzg;
        state.zzael = state.zzacr & ~state.zzzg;
        state.zzael = state.zzacr ^ state.zzael;
        state.zzacr = state.zzzg | state.zzzw;
        state.zzacr = state.zzaae ^ state.zzacr;
        state.zzadp = state.zzaae & ~state.zzzw;
        state.zzaen = state.zzadp ^ state.zzaen;
        state.zzadp = state.zzzw & ~state.zzzg;
        state.zzadp = state.zzzw ^ state.zzadp;
        state.zzade = state.zzaae ^ state.zzzw;
        state.zzadm = state.zzade & ~state.zzzg;
        state.zzadk = state.zzzw | state.zzaae;
        state.zzaby = state.zzadk ^ state.zzaby;
        state.zzado = state.zzadk & ~state.zzzg;
        state.zzado = state.zzzw ^ state.zzado;
        state.zzadm = state.zzadk ^ state.zzadm;
        state.zzadk = state.zzzg | state.zzzw;
        state.zzaec = state.zzzg | state.zzzw;
        state.zzaec = state.zzade ^ state.zzaec;
        state.zzade = state.zzabf & ~state.zzaaj;
        state.zzade = state.zzaaj ^ state.zzade;
        state.zzacj = state.zzade ^ state.zzacj;
        state.zzadj = state.zzzd & state.zzade;
        state.zzadj = state.zzade ^ state.zzadj;
        state.zzade = state.zzade | state.zzzd;
        state.zzade = state.zzacb ^ state.zzade;
        state.zzade = state.zzaab & ~state.zzade;
        state.zzade = state.zzacj ^ state.zzade;
        state.zzade = state.zzzt & state.zzade;
        state.zzade = state.zzadz ^ state.zzade;
        state.zzaaa = state.zzade ^ state.zzaaa;
        state.zzacs = state.zzaaa | state.zzacs;
        state.zzabq = state.zzaaj & ~state.zzabq;
        state.zzabq = state.zzadw ^ state.zzabq;
        // zzzi collects a term built from the entry values of zzabq and zzadw. zzade and zzadz
        // then both receive zzabc | zzzi, and only zzade changes at once.
        state.zzzi = state.zzabq ^ state.zzzi;
        state.zzabq = state.zzaae & state.zzzi;
        state.zzadw = state.zzabq & ~state.zzabc;
        state.zzadw = state.zzabq ^ state.zzadw;
        state.zzabq = state.zzabk & state.zzzi;
        state.zzade = state.zzabc | state.zzzi;
        state.zzadz = state.zzabc | state.zzzi;
        state.zzacj = state.zzaae & ~state.zzzi;
        state.zzade = state.zzacj ^ state.zzade;
        state.zzacj = state.zzaae & state.zzzi;
        state.zzacb = state.zzzi & ~state.zzabc;
        state.zzaem = state.zzabf & ~state.zzaaj;
        state.zzacx = state.zzzd & ~state.zzaem;
        state.zzacx = state.zzaaj ^ state.zzacx;
        state.zzacx = state.zzaab & state.zzacx;
        state.zzacx = state.zzadj ^ state.zzacx;
        state.zzacx = state.zzzt & ~state.zzacx;
        state.zzaem = state.zzaem & ~state.zzzd;
        state.zzaem = state.zzada ^ state.zzaem;
        state.zzaem = state.zzaab & ~state.zzaem;
        state.zzaem = state.zzzo ^ state.zzaem;
        state.zzaem = state.zzzt & state.zzaem;
        state.zzaem = state.zzaci ^ state.zzaem;
        // zzaao collects the zzaem chain, and zzaem is reused for zzabe ^ zzaao. The following
        // block enumerates masks of zzaao, zzzi and zzabk. For example, zzabk & zzaet is stored
        // four times (zzaey, zzaez, zzafb, zzada) before each copy changes in its own way.
        state.zzaao = state.zzaem ^ state.zzaao;
        state.zzaem = state.zzabe ^ state.zzaao;
        state.zzaci = state.zzaem & ~state.zzabm;
        state.zzzo = state.zzabk & state.zzaao;
        state.zzada = state.zzzi ^ state.zzaao;
        state.zzadj = state.zzada ^ state.zzabk;
        state.zzacw = state.zzabk & ~state.zzada;
        state.zzacw = state.zzzi ^ state.zzacw;
        state.zzadr = state.zzaao | state.zzabe;
        state.zzaeq = state.zzabm | state.zzaao;
        state.zzaeo = state.zzaao & ~state.zzzi;
        state.zzzo = state.zzaeo ^ state.zzzo;
        state.zzacz = state.zzabk & state.zzaeo;
        state.zzacz = state.zzaao ^ state.zzacz;
        state.zzadd = state.zzabk & ~state.zzaeo;
        state.zzadd = state.zzzi ^ state.zzadd;
        state.zzadd = state.zzzy & state.zzadd;
        state.zzaer = state.zzaao & ~state.zzaeo;
        state.zzaes = state.zzzi & state.zzaao;
        state.zzaes = state.zzabk & state.zzaes;
        state.zzaet = state.zzzi & ~state.zzaao;
        state.zzaeu = state.zzabk & ~state.zzaet;
        state.zzaeu = state.zzada ^ state.zzaeu;
        state.zzaev = state.zzabk & ~state.zzaet;
        state.zzaew = state.zzaao | state.zzaet;
        state.zzaex = state.zzabk & state.zzaew;
        state.zzaew = state.zzabk & state.zzaew;
        state.zzaew = state.zzaeo ^ state.zzaew;
        state.zzaew = state.zzzy & state.zzaew;
        state.zzaey = state.zzabk & state.zzaet;
        state.zzaey = state.zzzy & ~state.zzaey;
        state.zzaez = state.zzabk & state.zzaet;
        state.zzaez = state.zzaet ^ state.zzaez;
        state.zzaez = state.zzzy & ~state.zzaez;
        state.zzafa = state.zzabk & ~state.zzaet;
        state.zzafa = state.zzaet ^ state.zzafa;
        state.zzafb = state.zzabk & state.zzaet;
        state.zzafb = state.zzada ^ state.zzafb;
        state.zzada = state.zzabk & state.zzaet;
        state.zzada = state.zzaer ^ state.zzada;
        state.zzaer = state.zzabk & state.zzaao;
        state.zzaer = state.zzaao ^ state.zzaer;
        state.zzaer = state.zzzy & state.zzaer;
        state.zzafc = state.zzzi | state.zzaao;
        state.zzaev = state.zzafc ^ state.zzaev;
        state.zzafc = state.zzabk & ~state.zzafc;
        state.zzafc = state.zzaao ^ state.zzafc;
        state.zzabw = state.zzabw & state.zzaaj;
        state.zzabw = state.zzact ^ state.zzabw;
        // zzabg collects a term built from the entry values of zzabw and zzact. The long block
        // after it combines zzabg with zzaak, zzaac, zzze and zzaaa.
        state.zzabg = state.zzabw ^ state.zzabg;
        state.zzacd = state.zzabg | state.zzacd;
        state.zzacd = state.zzabz ^ state.zzacd;
        state.zzabw = state.zzabg & ~state.zzaak;
        state.zzact = state.zzabw & ~state.zzaac;
        state.zzact = state.zzabw ^ state.zzact;
        state.zzafd = state.zzact | state.zzze;
        state.zzabw = state.zzaac | state.zzabw;
        state.zzabw = state.zzabg ^ state.zzabw;
        state.zzabw = state.zzze & ~state.zzabw;
        state.zzacp = state.zzabg & ~state.zzacp;
        state.zzacp = state.zzabs ^ state.zzacp;
        state.zzacp = state.zzze & state.zzacp;
        state.zzabr = state.zzabg & ~state.zzabr;
        state.zzabr = state.zzabz ^ state.zzabr;
        state.zzacp = state.zzabr ^ state.zzacp;
        state.zzabs = state.zzabg & ~state.zzaay;
        state.zzabs = state.zzadl ^ state.zzabs;
        state.zzabs = state.zzabs ^ state.zzze;
        state.zzafe = state.zzaeg & ~state.zzabg;
        state.zzafe = state.zzacl ^ state.zzafe;
        state.zzaeg = state.zzabg & state.zzaeg;
        state.zzaeg = state.zzadg ^ state.zzaeg;
        state.zzadn = state.zzadn & state.zzabg;
        state.zzadn = state.zzaco ^ state.zzadn;
        state.zzadn = state.zzze | state.zzadn;
        state.zzadn = state.zzafe ^ state.zzadn;
        state.zzacl = state.zzabg & state.zzacl;
        state.zzacl = state.zzadi ^ state.zzacl;
        state.zzacl = state.zzacl & ~state.zzze;
        state.zzadi = state.zzabg | state.zzze;
        state.zzadi = state.zzact ^ state.zzadi;
        state.zzaed = state.zzaed & state.zzabg;
        state.zzaed = state.zzze | state.zzaed;
        state.zzaed = state.zzaeg ^ state.zzaed;
        state.zzaed = state.zzaaa | state.zzaed;
        state.zzaed = state.zzacp ^ state.zzaed;
        // zzaal collects the zzaed chain. Earlier masks with zzaal in this call used its entry
        // value; the masks from zzzv onward use this one.
        state.zzaal = state.zzaed ^ state.zzaal;
        state.zzaed = state.zzaak & state.zzabg;
        // zzaed & ~zzaac is written into zzacp, zzaeg, zzafe and zzact across these lines. Each
        // copy is then altered differently, so they cannot share one field.
        state.zzacp = state.zzaed & ~state.zzaac;
        state.zzaeg = state.zzaed & ~state.zzaac;
        state.zzafe = state.zzaed & ~state.zzaac;
        state.zzafe = state.zzafe & ~state.zzze;
        state.zzafe = state.zzact ^ state.zzafe;
        state.zzact = state.zzaed & ~state.zzaac;
        state.zzaco = state.zzabg ^ state.zzaak;
        state.zzacp = state.zzaco ^ state.zzacp;
        state.zzacp = state.zzze & state.zzacp;
        state.zzaff = state.zzaco & ~state.zzaac;
        state.zzafg = state.zzaco ^ state.zzaac;
        state.zzabw = state.zzafg ^ state.zzabw;
        state.zzafg = state.zzadf & state.zzabg;
        state.zzafg = state.zzadg ^ state.zzafg;
        state.zzadf = state.zzadf & state.zzabg;
        state.zzadf = state.zzacf ^ state.zzadf;
        state.zzadf = state.zzadf | state.zzze;
        state.zzadf = state.zzafg ^ state.zzadf;
        state.zzadf = state.zzadf & ~state.zzaaa;
        // zzafg is zzaak & ~zzabg, so the next line's zzacf reduces to zzaak & zzabg. For example,
        // zzaak=1100 and zzabg=1010 give zzafg=0100 and zzacf=1000.
        state.zzafg = state.zzaak & ~state.zzabg;
        state.zzacf = state.zzaak & ~state.zzafg;
        state.zzaei = state.zzacf ^ state.zzaei;
        state.zzaeg = state.zzacf ^ state.zzaeg;
        state.zzadg = state.zzze & ~state.zzaeg;
        state.zzaef = state.zzaeg ^ state.zzaef;
        state.zzaeg = state.zzaac | state.zzacf;
        state.zzaeg = state.zzaco ^ state.zzaeg;
        state.zzacp = state.zzaeg ^ state.zzacp;
        state.zzaeg = state.zzaac | state.zzacf;
        state.zzaeg = state.zzaak ^ state.zzaeg;
        state.zzaeg = state.zzze & ~state.zzaeg;
        state.zzaeg = state.zzaei ^ state.zzaeg;
        state.zzacf = state.zzaac | state.zzacf;
        state.zzacf = state.zzaed ^ state.zzacf;
        state.zzacg = state.zzacf ^ state.zzacg;
        state.zzaed = state.zzafg & ~state.zzaac;
        state.zzaed = state.zzaak ^ state.zzaed;
        state.zzaei = state.zzze | state.zzaed;
        state.zzaei = state.zzaak ^ state.zzaei;
        state.zzaed = state.zzze & state.zzaed;
        state.zzafh = state.zzafg ^ state.zzaac;
        state.zzabt = state.zzafh ^ state.zzabt;
        state.zzafh = state.zzaac | state.zzafg;
        state.zzafh = state.zzaco ^ state.zzafh;
        state.zzaco = state.zzze & state.zzafh;
        state.zzaco = state.zzzm | state.zzaco;
        state.zzaed = state.zzafh ^ state.zzaed;
        state.zzach = state.zzabg | state.zzach;
        state.zzach = state.zzadl ^ state.zzach;
        state.zzach = state.zzach & ~state.zzze;
        state.zzach = state.zzabr ^ state.zzach;
        state.zzadf = state.zzach ^ state.zzadf;
        // zzzb collects the result. Its many earlier reads in this call used the entry value; the
        // mask applied when zzabd is refreshed later uses the new one.
        state.zzzb = state.zzadf ^ state.zzzb;
        state.zzadf = state.zzaac | state.zzabg;
        state.zzadf = state.zzafg ^ state.zzadf;
        state.zzafg = state.zzabg | state.zzaak;
        state.zzact = state.zzafg ^ state.zzact;
        state.zzadg = state.zzact ^ state.zzadg;
        state.zzafd = state.zzafg ^ state.zzafd;
        state.zzaff = state.zzafg ^ state.zzaff;
        state.zzaff = state.zzze & ~state.zzaff;
        state.zzaff = state.zzacf ^ state.zzaff;
        state.zzafg = state.zzze & ~state.zzafg;
        state.zzafg = state.zzadf ^ state.zzafg;
        state.zzabu = state.zzabu & state.zzabg;
        state.zzacl = state.zzabu ^ state.zzacl;
        state.zzacl = state.zzaaa | state.zzacl;
        state.zzacl = state.zzabs ^ state.zzacl;
        // zzzp collects the zzacl chain. Its only earlier read in this call was the fold into
        // zzacy at the start, so the new value reaches that step on the next call.
        state.zzzp = state.zzacl ^ state.zzzp;
        state.zzadc = state.zzadc & ~state.zzabg;
        state.zzadc = state.zzabz ^ state.zzadc;
        state.zzadc = state.zzadc & ~state.zzze;
        state.zzadc = state.zzacd ^ state.zzadc;
        state.zzadc = state.zzadc & ~state.zzaaa;
        state.zzadc = state.zzadn ^ state.zzadc;
        state.zzadc = state.zzadc ^ state.zzzt;
        state.zzadn = state.zzzl & state.zzaaj;
        state.zzacd = state.zzzl & ~state.zzadn;
        state.zzacd = state.zzabf & ~state.zzacd;
        state.zzacd = state.zzacq ^ state.zzacd;
        state.zzacd = state.zzzd & ~state.zzacd;
        state.zzacd = state.zzaab & ~state.zzacd;
        state.zzady = state.zzadn ^ state.zzady;
        state.zzady = state.zzzd | state.zzady;
        state.zzady = state.zzaaj ^ state.zzady;
        state.zzacv = state.zzady ^ state.zzacv;
        state.zzacv = state.zzzt & ~state.zzacv;
        // zzzt is overwritten as scratch from this line on. All reads of its entry value,
        // including the one just above, must stay before this point.
        state.zzzt = state.zzabf & ~state.zzadn;
        state.zzzt = state.zzzd & ~state.zzzt;
        state.zzzt = state.zzace ^ state.zzzt;
        state.zzacd = state.zzzt ^ state.zzacd;
        state.zzacx = state.zzacd ^ state.zzacx;
        // zzaau collects the result, and zzacx is immediately reused for zzzi & ~zzaau. The block
        // then builds masks of zzaau, zzzi, zzaae and zzabc, and it ends by folding into zzadz.
        state.zzaau = state.zzacx ^ state.zzaau;
        state.zzacx = state.zzzi & ~state.zzaau;
        state.zzacd = state.zzaae & state.zzacx;
        state.zzzt = state.zzaae & ~state.zzacx;
        state.zzzt = state.zzzt & ~state.zzabc;
        state.zzace = state.zzaae & state.zzacx;
        state.zzabx = state.zzace ^ state.zzabx;
        state.zzady = state.zzzi & ~state.zzacx;
        state.zzacq = state.zzaae & ~state.zzady;
        state.zzacb = state.zzady ^ state.zzacb;
        state.zzabz = state.zzabc | state.zzady;
        state.zzabz = state.zzady ^ state.zzabz;
        state.zzacl = state.zzady & ~state.zzabc;
        state.zzady = state.zzaae & ~state.zzady;
        state.zzabs = state.zzaae & ~state.zzacx;
        state.zzacj = state.zzacx ^ state.zzacj;
        state.zzabu = state.zzacj & ~state.zzabc;
        state.zzadf = state.zzaau ^ state.zzzi;
        state.zzady = state.zzadf ^ state.zzady;
        state.zzacl = state.zzady ^ state.zzacl;
        state.zzady = state.zzaae & ~state.zzadf;
        state.zzacf = state.zzaae & state.zzaau;
        state.zzacf = state.zzadf ^ state.zzacf;
        state.zzacf = state.zzacf ^ state.zzabc;
        state.zzact = state.zzaau & state.zzzi;
        state.zzach = state.zzaae & state.zzact;
        state.zzacq = state.zzact ^ state.zzacq;
        state.zzacq = state.zzacq & ~state.zzabc;
        state.zzacq = state.zzace ^ state.zzacq;
        state.zzact = state.zzaae & state.zzact;
        state.zzace = state.zzzi | state.zzaau;
        state.zzacd = state.zzace ^ state.zzacd;
        state.zzach = state.zzace ^ state.zzach;
        state.zzach = state.zzabc & ~state.zzach;
        state.zzach = state.zzacj ^ state.zzach;
        state.zzacj = state.zzaae & ~state.zzace;
        state.zzabr = state.zzaau & ~state.zzzi;
        state.zzadl = state.zzaae & state.zzabr;
        state.zzadl = state.zzadf ^ state.zzadl;
        state.zzzt = state.zzadl ^ state.zzzt;
        state.zzadl = state.zzaae & state.zzabr;
        state.zzadl = state.zzace ^ state.zzadl;
        state.zzadl = state.zzabc & ~state.zzadl;
        state.zzace = state.zzzi | state.zzabr;
        state.zzady = state.zzace ^ state.zzady;
        state.zzabu = state.zzady ^ state.zzabu;
        state.zzacj = state.zzace ^ state.zzacj;
        state.zzady = state.zzacj & ~state.zzabc;
        state.zzady = state.zzacd ^ state.zzady;
        state.zzadl = state.zzacj ^ state.zzadl;
        state.zzabs = state.zzace ^ state.zzabs;
        state.zzabs = state.zzabs & ~state.zzabc;
        state.zzabs = state.zzact ^ state.zzabs;
        state.zzabr = state.zzaae & ~state.zzabr;
        state.zzabr = state.zzacx ^ state.zzabr;
        state.zzadz = state.zzabr ^ state.zzadz;
        state.zzadn = state.zzabf & ~state.zzadn;
        state.zzadn = state.zzabp ^ state.zzadn;
        state.zzaeh = state.zzadn ^ state.zzaeh;
        state.zzacm = state.zzaeh ^ state.zzacm;
        state.zzacv = state.zzacm ^ state.zzacv;
        state.zzaas = state.zzacv ^ state.zzaas;
        state.zzacv = state.zzaas & state.zzaca;
        state.zzacv = state.zzaac | state.zzacv;
        state.zzacm = state.zzaas & state.zzaca;
        state.zzacm = state.zzack ^ state.zzacm;
        state.zzaeh = state.zzaas & ~state.zzadq;
        state.zzaeh = state.zzaeh & ~state.zzaac;
        state.zzadn = state.zzaas & state.zzzg;
        state.zzadn = state.zzaba ^ state.zzadn;
        state.zzadn = state.zzadn & ~state.zzaac;
        state.zzabp = state.zzaas & ~state.zzabv;
        state.zzabp = state.zzzg ^ state.zzabp;
        state.zzacx = state.zzaas & state.zzaek;
        state.zzacx = state.zzacx & ~state.zzaac;
        state.zzacx = state.zzacm ^ state.zzacx;
        state.zzacx = state.zzacx | state.zzaak;
        state.zzacm = state.zzaas & state.zzaek;
        state.zzacm = state.zzack ^ state.zzacm;
        state.zzacm = state.zzaac & ~state.zzacm;
        state.zzabv = state.zzaas & ~state.zzabv;
        state.zzabv = state.zzaca ^ state.zzabv;
        state.zzact = state.zzaas & ~state.zzaek;
        state.zzacy = state.zzaas & ~state.zzacy;
        state.zzacy = state.zzzg ^ state.zzacy;
        state.zzacy = state.zzaac | state.zzacy;
        state.zzacy = state.zzaba ^ state.zzacy;
        state.zzacy = state.zzacy & ~state.zzaak;
        state.zzace = state.zzaas & state.zzzg;
        state.zzace = state.zzadq ^ state.zzace;
        state.zzacj = state.zzaac & ~state.zzace;
        state.zzace = state.zzaac & state.zzace;
        state.zzack = state.zzack ^ state.zzaas;
        state.zzace = state.zzack ^ state.zzace;
        state.zzacd = state.zzack & ~state.zzaac;
        state.zzadf = state.zzaac | state.zzack;
        state.zzadf = state.zzabp ^ state.zzadf;
        state.zzabp = state.zzaas & state.zzadq;
        state.zzafh = state.zzabp & ~state.zzaac;
        state.zzafh = state.zzact ^ state.zzafh;
        state.zzafh = state.zzabi | state.zzafh;
        state.zzabp = state.zzabp & ~state.zzaac;
        state.zzabp = state.zzaba ^ state.zzabp;
        state.zzabp = state.zzabp & ~state.zzaak;
        state.zzadq = state.zzaas & state.zzadq;
        state.zzadq = state.zzaca ^ state.zzadq;
        state.zzaca = state.zzadq & ~state.zzaac;
        state.zzaca = state.zzack ^ state.zzaca;
        state.zzabp = state.zzaca ^ state.zzabp;
        state.zzacv = state.zzadq ^ state.zzacv;
        state.zzacx = state.zzacv ^ state.zzacx;
        state.zzafh = state.zzacx ^ state.zzafh;
        state.zzzv = state.zzafh ^ state.zzzv;
        state.zzafh = state.zzaal & ~state.zzzv;
        state.zzacx = state.zzaal & state.zzzv;
        state.zzacv = state.zzaal & ~state.zzzv;
        state.zzacm = state.zzadq ^ state.zzacm;
        state.zzacm = state.zzaak | state.zzacm;
        state.zzacm = state.zzace ^ state.zzacm;
        state.zzace = state.zzaas & state.zzaba;
        state.zzace = state.zzzg ^ state.zzace;
        state.zzadh = state.zzace ^ state.zzadh;
        state.zzacy = state.zzadh ^ state.zzacy;
        state.zzadh = state.zzaek ^ state.zzaas;
        state.zzacj = state.zzadh ^ state.zzacj;
        state.zzacj = state.zzacj & ~state.zzaak;
        state.zzacj = state.zzaeh ^ state.zzacj;
        state.zzacj = state.zzacj | state.zzabi;
        state.zzacj = state.zzabp ^ state.zzacj;
        state.zzacj = state.zzacj ^ state.zzabf;
        state.zzadn = state.zzadh ^ state.zzadn;
        state.zzadn = state.zzadn | state.zzaak;
        state.zzadn = state.zzadf ^ state.zzadn;
        state.zzadn = state.zzadn & ~state.zzabi;
        state.zzadn = state.zzacm ^ state.zzadn;
        // zzzh collects the zzadn chain. The reads of zzzh near the start of the method used its
        // entry value; the zzzh & zzaan masks below use this new one.
        state.zzzh = state.zzadn ^ state.zzzh;
        state.zzadn = state.zzaas & ~state.zzzg;
        state.zzadn = state.zzaek ^ state.zzadn;
        state.zzacd = state.zzadn ^ state.zzacd;
        state.zzacd = state.zzacd | state.zzaak;
        state.zzacd = state.zzabv ^ state.zzacd;
        state.zzacd = state.zzacd | state.zzabi;
        state.zzacd = state.zzacy ^ state.zzacd;
        state.zzaav = state.zzacd ^ state.zzaav;
        // zzads is built from its own entry value and from zzadu, then folded into zzaaw. zzaaw is
        // later used only to mask terms after zzzc is refreshed.
        state.zzads = state.zzaaj & ~state.zzads;
        state.zzads = state.zzadu ^ state.zzads;
        state.zzaaw = state.zzads ^ state.zzaaw;
        state.zzaea = state.zzaej ^ state.zzaea;
        state.zzaax = state.zzaea ^ state.zzaax;
        // zzaea restarts as zzaap ^ zzaax. The block that follows mixes zzaax, zzaap, zzaah, zzzd,
        // zzzz and zzabf, where zzzz and zzaah still hold their entry values.
        state.zzaea = state.zzaap ^ state.zzaax;
        state.zzaej = state.zzaah & state.zzaea;
        state.zzaej = state.zzzd & state.zzaej;
        state.zzaej = state.zzacn ^ state.zzaej;
        state.zzads = state.zzaah & state.zzaea;
        state.zzadu = state.zzaea ^ state.zzaah;
        state.zzabn = state.zzadu ^ state.zzabn;
        state.zzadu = state.zzzd & ~state.zzadu;
        state.zzadu = state.zzacu ^ state.zzadu;
        state.zzadu = state.zzadu & ~state.zzzz;
        state.zzadu = state.zzaax ^ state.zzadu;
        state.zzadu = state.zzadu & ~state.zzabf;
        state.zzadv = state.zzaax ^ state.zzadv;
        state.zzacd = state.zzzd & ~state.zzadv;
        state.zzacd = state.zzacn ^ state.zzacd;
        state.zzacd = state.zzacd & ~state.zzzz;
        state.zzadv = state.zzzd & state.zzadv;
        state.zzacn = state.zzaah & ~state.zzaax;
        state.zzacy = state.zzaap | state.zzaax;
        state.zzabv = state.zzaah & ~state.zzacy;
        state.zzabv = state.zzaax ^ state.zzabv;
        state.zzacn = state.zzacy ^ state.zzacn;
        state.zzacn = state.zzzd & ~state.zzacn;
        state.zzacy = state.zzaah & ~state.zzacy;
        state.zzacy = state.zzaea ^ state.zzacy;
        state.zzacy = state.zzacy & ~state.zzzd;
        state.zzadn = state.zzaax & ~state.zzaap;
        state.zzaek = state.zzaax & ~state.zzadn;
        state.zzacm = state.zzaah & ~state.zzadn;
        state.zzacm = state.zzaap ^ state.zzacm;
        state.zzacm = state.zzzd & ~state.zzacm;
        state.zzacm = state.zzabv ^ state.zzacm;
        state.zzacm = state.zzacm & ~state.zzzz;
        state.zzabv = state.zzaah & state.zzadn;
        state.zzabv = state.zzadn ^ state.zzabv;
        state.zzadv = state.zzabv ^ state.zzadv;
        state.zzadv = state.zzzz | state.zzadv;
        state.zzadb = state.zzadn ^ state.zzadb;
        state.zzacn = state.zzadb ^ state.zzacn;
        state.zzacn = state.zzacn & ~state.zzzz;
        state.zzacn = state.zzaej ^ state.zzacn;
        state.zzacn = state.zzacn & ~state.zzabf;
        state.zzadn = state.zzaah & ~state.zzadn;
        state.zzadn = state.zzaea ^ state.zzadn;
        state.zzaea = state.zzzd & ~state.zzadn;
        state.zzaea = state.zzacu ^ state.zzaea;
        state.zzaea = state.zzzz & ~state.zzaea;
        state.zzadn = state.zzzd & state.zzadn;
        state.zzacu = state.zzaap & ~state.zzaax;
        state.zzaej = state.zzzd & state.zzacu;
        state.zzaej = state.zzacu ^ state.zzaej;
        state.zzaej = state.zzaej & ~state.zzzz;
        state.zzadb = state.zzaax | state.zzacu;
        state.zzabv = state.zzaah & state.zzadb;
        state.zzabv = state.zzacu ^ state.zzabv;
        state.zzabv = state.zzabv & ~state.zzzd;
        state.zzabv = state.zzzz | state.zzabv;
        state.zzabv = state.zzabn ^ state.zzabv;
        state.zzacn = state.zzabv ^ state.zzacn;
        // zzzu collects the zzacn chain. The next lines mask earlier partial terms with zzzu and
        // zzzm before folding them into zzaat, zzzz, zzaar and zzaan.
        state.zzzu = state.zzacn ^ state.zzzu;
        state.zzaeg = state.zzaeg & ~state.zzzu;
        state.zzaeg = state.zzabw ^ state.zzaeg;
        state.zzaco = state.zzaeg ^ state.zzaco;
        state.zzaat = state.zzaco ^ state.zzaat;
        state.zzaei = state.zzzu | state.zzaei;
        state.zzaei = state.zzaed ^ state.zzaei;
        state.zzacp = state.zzacp & ~state.zzzu;
        state.zzacp = state.zzadg ^ state.zzacp;
        state.zzacg = state.zzzu | state.zzacg;
        state.zzacg = state.zzabt ^ state.zzacg;
        state.zzaef = state.zzaef & ~state.zzzu;
        state.zzaef = state.zzaff ^ state.zzaef;
        state.zzaef = state.zzzm | state.zzaef;
        state.zzaef = state.zzaei ^ state.zzaef;
        // zzzz collects the zzaef chain. Its reads earlier in the block used its entry value.
        state.zzzz = state.zzaef ^ state.zzzz;
        state.zzafg = state.zzzu | state.zzafg;
        state.zzafg = state.zzafd ^ state.zzafg;
        state.zzafg = state.zzafg & ~state.zzzm;
        state.zzafg = state.zzacg ^ state.zzafg;
        state.zzaar = state.zzafg ^ state.zzaar;
        state.zzadi = state.zzzu | state.zzadi;
        state.zzadi = state.zzafe ^ state.zzadi;
        state.zzadi = state.zzadi & ~state.zzzm;
        state.zzadi = state.zzacp ^ state.zzadi;
        // zzaan collects the zzadi chain. zzzh & zzaan is then stored three times, and the third
        // copy becomes zzaan ^ (zzzh & zzaan), which equals zzaan & ~zzzh. For example, zzaan=1100
        // and zzzh=1010 give 0100.
        state.zzaan = state.zzadi ^ state.zzaan;
        state.zzadi = state.zzzh & state.zzaan;
        state.zzacp = state.zzzh & state.zzaan;
        state.zzafe = state.zzzh & state.zzaan;
        state.zzafe = state.zzaan ^ state.zzafe;
        state.zzafg = state.zzzp | state.zzaan;
        state.zzacg = state.zzaan ^ state.zzzh;
        state.zzacg = state.zzacg ^ state.zzzp;

        state.zzafd = state.zzaah & state.zzadb;
        state.zzafd = state.zzaap ^ state.zzafd;
        state.zzacy = state.zzafd ^ state.zzacy;
        state.zzadv = state.zzacy ^ state.zzadv;
        state.zzadn = state.zzafd ^ state.zzadn;
        state.zzacm = state.zzadn ^ state.zzacm;
        state.zzaea = state.zzadn ^ state.zzaea;
        state.zzadu = state.zzaea ^ state.zzadu;
        // zzzq collects the zzadu chain. The lines that follow rebuild the zzaao/zzzi/zzabk terms
        // under zzzq, zzzy and zzaag masks, and finally refresh zzaad, zzaah, zzabd and zzaaz.
        state.zzzq = state.zzadu ^ state.zzzq;
        state.zzzo = state.zzzq & state.zzzo;
        state.zzzo = state.zzaeo ^ state.zzzo;
        state.zzzo = state.zzzy & ~state.zzzo;
        state.zzacz = state.zzacz | state.zzzq;
        state.zzacz = state.zzafa ^ state.zzacz;
        state.zzaeo = state.zzaao | state.zzzq;
        state.zzaeo = state.zzafa ^ state.zzaeo;
        state.zzaeo = state.zzzy & ~state.zzaeo;
        state.zzaeo = state.zzacz ^ state.zzaeo;
        state.zzaeo = state.zzaag & state.zzaeo;
        state.zzacz = state.zzzq & ~state.zzada;
        state.zzacz = state.zzaex ^ state.zzacz;
        state.zzaer = state.zzacz ^ state.zzaer;
        state.zzaer = state.zzaag & state.zzaer;
        state.zzacz = state.zzzq & ~state.zzabq;
        state.zzacz = state.zzadj ^ state.zzacz;
        state.zzabq = state.zzzq & state.zzabq;
        state.zzabq = state.zzabk ^ state.zzabq;
        state.zzabq = state.zzzy & state.zzabq;
        state.zzabq = state.zzacz ^ state.zzabq;
        state.zzada = state.zzzq & state.zzada;
        state.zzada = state.zzaeu ^ state.zzada;
        state.zzaey = state.zzada ^ state.zzaey;
        state.zzaer = state.zzaey ^ state.zzaer;
        // zzaad collects the zzaer chain. The block after it forms combinations of zzaad, zzzv,
        // zzaal and zzaat. zzaal & ~zzaad appears in zzaeu, zzacz and zzadu.
        state.zzaad = state.zzaer ^ state.zzaad;
        state.zzaer = state.zzaad | state.zzzv;
        state.zzaey = state.zzaal & ~state.zzaer;
        state.zzada = state.zzaal & ~state.zzaer;
        state.zzada = state.zzzv ^ state.zzada;
        state.zzaeu = state.zzaal & ~state.zzaad;
        state.zzacz = state.zzaal & ~state.zzaad;
        state.zzadj = state.zzaad & ~state.zzaat;
        state.zzaex = state.zzaal & state.zzaad;
        state.zzadu = state.zzaad & state.zzzv;
        state.zzafh = state.zzadu ^ state.zzafh;
        state.zzadu = state.zzaal & ~state.zzaad;
        state.zzadu = state.zzaad ^ state.zzadu;
        state.zzaea = state.zzadu & ~state.zzaat;
        // zzadn is zzzv & ~zzaad, so four lines later zzzv & ~zzadn reduces to zzzv & zzaad. For
        // example, zzzv=1100 and zzaad=1010 give 0100, then 1000.
        state.zzadn = state.zzzv & ~state.zzaad;
        state.zzafd = state.zzaal & ~state.zzadn;
        state.zzafd = state.zzaer ^ state.zzafd;
        state.zzaer = state.zzadn ^ state.zzaal;
        state.zzadn = state.zzzv & ~state.zzadn;
        state.zzadn = state.zzaal & ~state.zzadn;
        state.zzacy = state.zzaad ^ state.zzzv;
        state.zzacx = state.zzacy ^ state.zzacx;
        state.zzadn = state.zzacy ^ state.zzadn;
        state.zzacy = state.zzaal & ~state.zzacy;
        state.zzacy = state.zzzv ^ state.zzacy;
        state.zzaef = state.zzaad & ~state.zzzv;
        state.zzaei = state.zzaal & state.zzaef;
        state.zzaei = state.zzaad ^ state.zzaei;
        state.zzaff = state.zzzv | state.zzaef;
        state.zzaey = state.zzaff ^ state.zzaey;
        state.zzaef = state.zzaal & state.zzaef;
        state.zzaef = state.zzzv ^ state.zzaef;
        state.zzacv = state.zzaad ^ state.zzacv;
        state.zzafa = state.zzzq & ~state.zzafa;
        state.zzaez = state.zzafa ^ state.zzaez;
        state.zzaez = state.zzaag & ~state.zzaez;
        state.zzaez = state.zzabq ^ state.zzaez;
        // zzaah collects the zzaez chain. Its reads earlier in the call used its entry value.
        state.zzaah = state.zzaez ^ state.zzaah;
        state.zzaes = state.zzzq & ~state.zzaes;
        state.zzaes = state.zzafc ^ state.zzaes;
        state.zzaew = state.zzaes ^ state.zzaew;
        state.zzaet = state.zzzq & ~state.zzaet;
        state.zzaet = state.zzafb ^ state.zzaet;
        state.zzzo = state.zzaet ^ state.zzzo;
        state.zzaeo = state.zzzo ^ state.zzaeo;
        state.zzabd = state.zzaeo ^ state.zzabd;
        state.zzaeo = state.zzabd & ~state.zzzb;
        state.zzacw = state.zzzq & state.zzacw;
        state.zzacw = state.zzaev ^ state.zzacw;
        state.zzadd = state.zzacw ^ state.zzadd;
        state.zzadd = state.zzaag & ~state.zzadd;
        state.zzadd = state.zzaew ^ state.zzadd;
        state.zzaaz = state.zzadd ^ state.zzaaz;
        state.zzads = state.zzadb ^ state.zzads;
        state.zzads = state.zzzd & state.zzads;
        state.zzads = state.zzaek ^ state.zzads;
        state.zzaej = state.zzads ^ state.zzaej;
        state.zzaej = state.zzabf | state.zzaej;
        state.zzaej = state.zzacm ^ state.zzaej;
        // zzzc collects the zzaej chain. The last block combines zzzc with zzabe, zzaao, zzzk,
        // zzzs, zzaaa, zzabm, zzaaw and zzaai.
        state.zzzc = state.zzaej ^ state.zzzc;
        state.zzaej = state.zzabe & ~state.zzzc;
        state.zzacm = state.zzaej ^ state.zzaao;
        state.zzads = state.zzaej & ~state.zzaao;

        state.zzadd = state.zzzk ^ state.zzzc;
        state.zzaew = state.zzzs | state.zzadd;
        state.zzadx = state.zzadd ^ state.zzadx;
        state.zzadx = state.zzaaa & state.zzadx;
        state.zzacw = state.zzadd & ~state.zzzs;
        state.zzacw = state.zzadd ^ state.zzacw;
        state.zzacs = state.zzacw ^ state.zzacs;
        state.zzacs = state.zzabm & ~state.zzacs;
        state.zzacw = state.zzacw & state.zzaaa;
        state.zzaev = state.zzadd ^ state.zzzs;
        state.zzadr = state.zzzc ^ state.zzadr;
        state.zzaci = state.zzadr ^ state.zzaci;
        state.zzadr = state.zzzk & state.zzzc;
        state.zzacw = state.zzadr ^ state.zzacw;
        state.zzacw = state.zzabm & state.zzacw;
        state.zzzo = state.zzadr ^ state.zzzs;
        state.zzzo = state.zzaaa | state.zzzo;
        state.zzadt = state.zzadr ^ state.zzadt;
        state.zzaet = state.zzadt & ~state.zzaaa;
        state.zzaet = state.zzaet & state.zzabm;
        state.zzadt = state.zzaaa & ~state.zzadt;
        state.zzafb = state.zzzc & ~state.zzadr;
        state.zzaes = state.zzadr & ~state.zzzs;
        state.zzaes = state.zzzk ^ state.zzaes;
        state.zzafc = state.zzaao | state.zzzc;
        state.zzafc = state.zzaej ^ state.zzafc;
        state.zzafc = state.zzabm & ~state.zzafc;
        state.zzaez = state.zzzc | state.zzabe;
        state.zzabq = state.zzaao | state.zzaez;
        state.zzabq = state.zzabe ^ state.zzabq;
        state.zzafa = state.zzaez & ~state.zzaao;
        state.zzafa = state.zzaej ^ state.zzafa;
        state.zzads = state.zzaez ^ state.zzads;
        state.zzaej = state.zzaez & ~state.zzaao;
        state.zzaff = state.zzaez & ~state.zzabe;
        state.zzabt = state.zzabm | state.zzaff;
        state.zzadg = state.zzaao | state.zzaff;
        state.zzadg = state.zzabm & ~state.zzadg;
        state.zzaed = state.zzzc & ~state.zzaao;
        state.zzadg = state.zzaed ^ state.zzadg;
        state.zzaco = state.zzzc & ~state.zzabe;
        state.zzaeg = state.zzaco & ~state.zzaao;
        state.zzaeg = state.zzaff ^ state.zzaeg;
        state.zzabw = state.zzabm | state.zzaeg;
        state.zzaeq = state.zzaeg ^ state.zzaeq;
        state.zzaeq = state.zzaeq & ~state.zzaaw;
        state.zzaeg = state.zzaco & ~state.zzaao;
        state.zzacn = state.zzzs | state.zzzc;
        state.zzabv = state.zzaao | state.zzzc;
        state.zzabn = state.zzabv & ~state.zzabm;
        state.zzabn = state.zzaed ^ state.zzabn;
        state.zzabn = state.zzaaw | state.zzabn;
        state.zzabv = state.zzabm | state.zzabv;
        state.zzabv = state.zzads ^ state.zzabv;
        state.zzabv = state.zzaaw | state.zzabv;
        state.zzabv = state.zzaci ^ state.zzabv;
        state.zzaci = state.zzzc & ~state.zzzk;
        state.zzaew = state.zzaci ^ state.zzaew;
        state.zzaew = state.zzaaa & ~state.zzaew;
        state.zzads = state.zzzc & ~state.zzzs;
        state.zzads = state.zzaci ^ state.zzads;
        state.zzads = state.zzads & state.zzaaa;
        state.zzads = state.zzadr ^ state.zzads;
        state.zzacw = state.zzads ^ state.zzacw;
        // Masks the negated zzacw by zzaai, which still holds its entry value because this method
        // never assigns zzaai.
        state.zzacw = state.zzaai & ~state.zzacw;
        state.zzaci = state.zzzc & ~state.zzaao;
        state.zzaci = state.zzaff ^ state.zzaci;
        state.zzaci = state.zzabm | state.zzaci;
        state.zzaci = state.zzabq ^ state.zzaci;
        state.zzaci = state.zzaci & ~state.zzaaw;
        // zzzs | zzzc is stored in zzabq and zzaff. zzaff is then changed on the next line, and
        // zzabq is left as is.
        state.zzabq = state.zzzs | state.zzzc;
        state.zzaff = state.zzzs | state.zzzc;
        state.zzaff = state.zzadd ^ state.zzaff;
        state.zzaew = state.zzaff ^ state.zzaew;
        state.zzaew = state.zzaew & ~state.zzabm;
        state.zzaew = state.zzads ^ state.zzaew;
        state.zzaew = state.zzaai & ~state.zzaew;
        state.zzzo = state.zzaff ^ state.zzzo;
        // zzzo picks up zzabm by XOR after it has been XORed with the zzaff combination.
        state.zzzo = state.zzzo ^ state.zzabm;
        state.zzaff = state.zzzc & ~state.zzzs;
        state.zzads = state.zzzk | state.zzzc;
        state.zzacn = state.zzads ^ state.zzacn;
        state.zzacn = state.zzacn & ~state.zzaaa;
        state.zzacn = state.zzadr ^ state.zzacn;
        state.zzacn = state.zzabm & ~state.zzacn;
        // zzads is zzzk | zzzc, so this last step leaves zzzk & ~zzzc in zzadr. For example,
        // zzzk=1100 and zzzc=1010 give 1110 & 0101 = 0100.
        state.zzadr = state.zzads & ~state.zzzc;
    }
}
