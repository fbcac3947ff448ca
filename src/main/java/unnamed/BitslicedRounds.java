/*
 * Rewrites many integer fields of one shared zzca object in place, using only AND, OR, XOR and
 * complement. Because there are no shifts, additions or carries, each bit position of every result
 * depends only on the same bit position of the fields it reads. BitslicedRounds keeps the zzca
 * reference it was built with, and each transform call runs one straight sequence of a thousand
 * assignments with no branches or loops. Many fields serve in turn as inputs, scratch values and
 * accumulators, so the result depends on the exact order of the lines. Each call starts from
 * whatever values the previous call, or any other holder of the same zzca object, left behind.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/**
 * Applies a fixed sequence of bitwise mixing steps to the fields of the shared state.
 * The array arguments of {@link #transform(byte[], byte[])} are not read or written.
 */
public final class BitslicedRounds implements BlockTransform {

  /**
   * Reference to the zzca object that every transform call reads and writes. Only the constructor
   * sets it and nothing replaces it afterwards, so every change lands in the object the caller
   * passed in and is seen by every other holder of that object.
   */
  private zzca state;

  /**
   * Stores the reference without checking it. A null state is accepted here and fails with a
   * NullPointerException only at the first field access inside transform.
   */
  private BitslicedRounds(zzca state) {
    this.state = state;
  }

  /**
   * Forwards only the state to the private constructor, so the steps of transform are the same for
   * any options value.
   */
  public BitslicedRounds(zzca state, CipherOptions options) {
    this(state);
  }

  /**
   * Precondition: state is non-null. The result is the changed fields of state, not anything
   * returned. Each line reads fields that earlier lines wrote, so two calls sharing one zzca
   * object must not run at the same time.
   */
  @Override
  public final void transform(byte[] in, byte[] out) {
			// Clears every bit of zzabq that is set in zzaaj; for example, 1100 with zzaaj 1010
			// leaves 0100. The next three steps fold in zzaek, zzadc and zzabs before zzabq is
			// XORed into zzabn and then into zzaau.
			state.zzabq &= ~state.zzaaj;
			state.zzabq ^= state.zzaek;
			state.zzabq |= state.zzadc;
			state.zzabq ^= state.zzabs;
			state.zzabn ^= state.zzabq;
			state.zzaau ^= state.zzabn;
			// A second, independent chain is built in zzadl and zzact and ends in zzaas. It reads
			// both fields as they stood before this call, because both get fresh values a few
			// steps further down.
			state.zzadl |= state.zzzd;
			state.zzadl ^= state.zzacr;
			state.zzadl |= state.zzaaj;
			state.zzadl ^= state.zzaex;
			state.zzact ^= state.zzadl;
			state.zzact &= state.zzzl;
			state.zzact ^= state.zzaem;
			state.zzaas ^= state.zzact;
			// The incoming zzacb is XORed with zzadn and then into zzaaf before zzacb is reset to
			// zzaaf & zzzb. Swapping these steps would feed the new zzacb back into zzaaf.
			state.zzacb ^= state.zzadn;
			state.zzaaf ^= state.zzacb;
			state.zzacb = state.zzaaf & state.zzzb;
			state.zzadn = state.zzabl & ~state.zzacb;
			// zzact and zzaem get the same value, zzabl & zzacb, as separate copies. The next step
			// narrows zzaem to zzabd & ~(zzabl & zzacb), while zzact keeps the plain product for a
			// later XOR with zzzt.
			state.zzact = state.zzabl &  state.zzacb;
			state.zzaem = state.zzabl &  state.zzacb;
			state.zzaem = state.zzabd & ~state.zzaem;
			state.zzadl = state.zzabd &  state.zzacb;
			state.zzaex = state.zzzb  & ~state.zzacb;
			// zzacr, zzabn and zzabq each receive zzabl & ~zzaex and then combine it in different
			// ways. zzaex is replaced by the same expression only after all three copies have read
			// the old zzaex.
			state.zzacr = state.zzabl & ~state.zzaex;
			state.zzabn = state.zzabl & ~state.zzaex;
			state.zzabn = state.zzaaf ^  state.zzabn;
			state.zzabq = state.zzabl & ~state.zzaex;
			state.zzabq = state.zzacb ^  state.zzabq;
			state.zzabq |= state.zzabd;
			state.zzaex = state.zzabl & ~state.zzaex;
			state.zzabs = state.zzaaf |  state.zzaff;
			state.zzabs = state.zzafi ^  state.zzabs;
			state.zzabs ^= state.zzaan;
			// The zzaek chain masks zzadf with ~zzaaf, then passes the result through zzaan, zzafi
			// and ~zzzh before XORing in the zzabs value built just above.
			state.zzaek = state.zzadf & ~state.zzaaf;
			state.zzaek &= state.zzaan;
			state.zzaek = state.zzafi ^  state.zzaek;
			state.zzaek &= ~state.zzzh;
			state.zzaek = state.zzabs ^  state.zzaek;
			state.zzabs = state.zzaff & ~state.zzaaf;
			state.zzabs = state.zzabi ^  state.zzabs;
			state.zzabs &= state.zzaan;
			state.zzacu = state.zzaaf |  state.zzzb;
			// XORing zzacu with zzabl & ~zzacu adds only bits outside zzacu, so zzack ends up as
			// zzacu | zzabl. For example, zzacu 1100 and zzabl 1010 give 1100 ^ 0010 = 1110 before
			// zzabd & ~ masks it.
			state.zzack = state.zzabl & ~state.zzacu;
			state.zzack = state.zzacu ^  state.zzack;
			state.zzack = state.zzabd & ~state.zzack;
			state.zzadi = state.zzabl &  state.zzacu;
			state.zzadi = state.zzaaf ^  state.zzadi;
			state.zzadl = state.zzadi ^  state.zzadl;
			state.zzadl |= state.zzaan;
			state.zzadi = state.zzabd &  state.zzadi;
			state.zzafh = state.zzacu |  state.zzabd;
			state.zzadn = state.zzacu ^  state.zzadn;
			state.zzacu = state.zzadn ^  state.zzabd;
			// zzzt now holds the scratch value zzaaf & ~zzzb. It is read by several later steps
			// and is then replaced, first by zzabl & zzzt and then by zzacu ^ zzzt.
			state.zzzt  = state.zzaaf & ~state.zzzb;
			state.zzaex = state.zzzt  ^  state.zzaex;
			state.zzaex = state.zzaex & ~state.zzabd;
			state.zzaex = state.zzaey ^  state.zzaex;
			state.zzaeb = state.zzzt  ^  state.zzabl;
			state.zzadi = state.zzaeb ^  state.zzadi;
			state.zzaeb = state.zzzt  & ~state.zzabd;
			state.zzaeb = state.zzadn ^  state.zzaeb;
			state.zzaeb |= state.zzaan;
			state.zzact = state.zzzt  ^  state.zzact;
			state.zzadn = state.zzabl &  state.zzzt;
			state.zzadn = state.zzacb ^  state.zzadn;
			state.zzadn = state.zzabd & ~state.zzadn;
			state.zzadn = state.zzact ^  state.zzadn;
			state.zzadn = state.zzadn & ~state.zzaan;
			state.zzadn = state.zzacu ^  state.zzadn;
			state.zzzt  = state.zzabl &  state.zzzt;
			state.zzacu = state.zzaaf ^  state.zzzb;
			state.zzzt  = state.zzacu ^  state.zzzt;
			state.zzabq = state.zzzt  ^  state.zzabq;
			state.zzabq = state.zzabq & ~state.zzaan;
			state.zzact = state.zzabl &  state.zzacu;
			state.zzact = state.zzacb ^  state.zzact;
			state.zzacw = state.zzabl & ~state.zzacu;
			state.zzacw = state.zzacb ^  state.zzacw;
			// These two steps reduce to zzabj & zzaaf, because the bits of zzabj outside zzaaf
			// cancel in the XOR. For example, zzabj 1100 and zzaaf 1010 give 1100 ^ 0100 = 1000.
			state.zzacb = state.zzabj & ~state.zzaaf;
			state.zzacb = state.zzabj ^  state.zzacb;
			state.zzacb &= state.zzaan;
			state.zzacb = state.zzaaf ^  state.zzacb;
			state.zzacb &= ~state.zzzh;
			state.zzacb = state.zzaaf ^  state.zzacb;
			// zzacb keeps only the bits of zzzp that are not set in the value built above. zzacb
			// is read again when the second half of its chain XORs zzacr into it.
			state.zzacb = state.zzzp & ~state.zzacb;
			state.zzaes = state.zzzb  & ~state.zzaaf;
			state.zzaep = state.zzabl &  state.zzaes;
			state.zzabp = state.zzabd & ~state.zzaep;
			state.zzabp = state.zzabn ^  state.zzabp;
			state.zzabp |= state.zzaan;
			state.zzabp = state.zzadi ^  state.zzabp;
			state.zzaep = state.zzabd &  state.zzaep;
			state.zzaep = state.zzacw ^  state.zzaep;
			state.zzacw = state.zzabl &  state.zzaes;
			state.zzacw = state.zzacu ^  state.zzacw;
			state.zzaem = state.zzacw ^  state.zzaem;
			state.zzaem |= state.zzaan;
			// zzaes ^ (zzabl & zzaes) equals zzaes & ~zzabl. That value is then limited to zzabd
			// and mixed with zzzt.
			state.zzacw = state.zzabl &  state.zzaes;
			state.zzacw = state.zzaes ^  state.zzacw;
			state.zzacw = state.zzabd &  state.zzacw;
			state.zzacw = state.zzzt  ^  state.zzacw;
			state.zzaeb = state.zzacw ^  state.zzaeb;
			state.zzaeb = state.zzaav &  state.zzaeb;
			state.zzaeb = state.zzabp ^  state.zzaeb;
			// zzads receives the value built in zzaeb and is read straight away by zzafg, zzabz
			// and the new zzaeb, so those reads see the updated zzads.
			state.zzads = state.zzaeb ^  state.zzads;
			state.zzafg = state.zzads |  state.zzafg;
			state.zzabz &= ~state.zzads;
			state.zzaeb = state.zzads |  state.zzafc;
			state.zzabp = state.zzabd &  state.zzaes;
			state.zzabp = state.zzaey ^  state.zzabp;
			state.zzabp &= ~state.zzaan;
			state.zzabp = state.zzaep ^  state.zzabp;
			state.zzabp = state.zzaav & ~state.zzabp;
			state.zzabp = state.zzadn ^  state.zzabp;
			// zzzk is XOR-updated here. The block that follows splits it against zzaef, zzadm and
			// zzacm into many partial masks used by later steps.
			state.zzzk  = state.zzabp ^  state.zzzk;
			state.zzabp = state.zzzk  &  state.zzaef;
			// zzadn and zzaep both receive zzabp & ~zzadm. They are kept apart because zzadn is
			// later XORed with zzabx and zzaep with zzaew.
			state.zzadn = state.zzabp & ~state.zzadm;
			state.zzaep = state.zzabp & ~state.zzadm;
			state.zzaei = state.zzabp ^  state.zzaei;
			state.zzabp = state.zzzk  & ~state.zzaef;
			state.zzaey = state.zzabp & ~state.zzadm;
			state.zzaey = state.zzabp ^  state.zzaey;
			state.zzacw = state.zzabp ^  state.zzadm;
			state.zzzt  = state.zzacm & ~state.zzacw;
			state.zzacu = state.zzacm &  state.zzacw;
			state.zzacu = state.zzaei ^  state.zzacu;
			state.zzabp &= state.zzacm;
			state.zzabp = state.zzaey ^  state.zzabp;
			state.zzaey = state.zzaef ^  state.zzzk;
			state.zzaei = state.zzaey & ~state.zzacm;
			state.zzaew = state.zzaey ^  state.zzaew;
			state.zzadi = state.zzacm &  state.zzaew;
			state.zzabn = state.zzacm & ~state.zzaew;
			state.zzabn = state.zzzk  ^  state.zzabn;
			// Together with the next step, this leaves zzadv = zzaef & ~zzzk. For example, zzaef
			// 1100 and zzzk 1010 give 1110 & 0101 = 0100. zzaew gets the same value further down
			// directly from zzaef & ~zzzk.
			state.zzabx = state.zzaef |  state.zzzk;
			state.zzadv = state.zzabx & ~state.zzzk;
			state.zzaeo = state.zzacm |  state.zzadv;
			state.zzaeo = state.zzacw ^  state.zzaeo;
			state.zzafj = state.zzadv ^  state.zzafj;
			state.zzadv = state.zzafj &  state.zzacm;
			state.zzadv = state.zzzk  ^  state.zzadv;
			state.zzafj = state.zzafj &  state.zzacm;
			state.zzadn = state.zzabx ^  state.zzadn;
			state.zzafj = state.zzadn ^  state.zzafj;
			state.zzacj = state.zzabx ^  state.zzacj;
			state.zzacj = state.zzacj & ~state.zzacm;
			state.zzadn = state.zzzk  & ~state.zzadm;
			state.zzadn = state.zzaef ^  state.zzadn;
			state.zzadn = state.zzadn & ~state.zzacm;
			state.zzadn = state.zzaew ^  state.zzadn;
			state.zzaew = state.zzaef & ~state.zzzk;
			state.zzaep = state.zzaew ^  state.zzaep;
			state.zzzt  = state.zzaep ^  state.zzzt;
			state.zzaep = state.zzaew & ~state.zzadm;
			state.zzaep = state.zzabx ^  state.zzaep;
			state.zzadi = state.zzaep ^  state.zzadi;
			state.zzaei = state.zzaep ^  state.zzaei;
			state.zzaew = state.zzaew & ~state.zzadm;
			state.zzaew = state.zzzk  ^  state.zzaew;
			state.zzafd = state.zzaew ^  state.zzafd;
			state.zzaew = state.zzzk  ^  state.zzadm;
			state.zzaew = state.zzacm |  state.zzaew;
			state.zzaew = state.zzaey ^  state.zzaew;
			// zzacr is reused: its mask from the zzabl steps above is combined with zzaes, limited
			// to zzabd and XORed with zzact, then folded into zzabq.
			state.zzacr = state.zzaes ^  state.zzacr;
			state.zzacr = state.zzabd &  state.zzacr;
			state.zzacr = state.zzact ^  state.zzacr;
			state.zzabq = state.zzacr ^  state.zzabq;
			state.zzacr = state.zzadx ^  state.zzaaf;
			state.zzacr &= ~state.zzaan;
			state.zzacr = state.zzadx ^  state.zzacr;
			state.zzacr |= state.zzzh;
			state.zzadx = state.zzabj & ~state.zzaaf;
			state.zzabo = state.zzadx ^  state.zzabo;
			state.zzabo |= state.zzzh;
			state.zzact = state.zzadx &  state.zzaan;
			state.zzact = state.zzafi ^  state.zzact;
			state.zzact |= state.zzzh;
			state.zzact = state.zzadx ^  state.zzact;
			state.zzact = state.zzzp &  state.zzact;
			state.zzact = state.zzaek ^  state.zzact;
			// zzact is mixed with zzaai as it stood before this call. zzaai is first reassigned
			// much later in the method, so moving this step below that point would change the
			// result.
			state.zzact = state.zzact ^  state.zzaai;
			state.zzafj &= ~state.zzact;
			state.zzafj = state.zzaei ^  state.zzafj;
			state.zzaei = state.zzact & ~state.zzaaq;
			state.zzaek = state.zzabg &  state.zzaei;
			state.zzaei = state.zzaei ^  state.zzabg;
			state.zzzo  = state.zzaei ^  state.zzzo;
			state.zzafd |= state.zzact;
			state.zzaei = state.zzaaq |  state.zzact;
			state.zzadx = state.zzabg & ~state.zzaei;
			state.zzadx = state.zzact ^  state.zzadx;
			state.zzadx &= state.zzze;
			// zzafi and zzaes split zzabg by zzaei into the bits inside zzaei and the bits outside
			// it. zzze then masks the outside part to form zzaey.
			state.zzafi = state.zzabg &  state.zzaei;
			state.zzaes = state.zzabg & ~state.zzaei;
			state.zzaey = state.zzze  & ~state.zzaes;
			state.zzaey = state.zzadz ^  state.zzaey;
			// Since zzaei is zzaaq | zzact here, zzadz becomes zzaaq & ~zzact. The previous zzadz
			// was already read one step earlier and is gone after this line.
			state.zzadz = state.zzaei & ~state.zzact;
			state.zzaep = state.zzaei ^  state.zzabg;
			state.zzabx = state.zzze  |  state.zzaep;
			state.zzaec = state.zzaei ^  state.zzaec;
			state.zzadx = state.zzaec ^  state.zzadx;
			// zzaec holds zzact & zzaaq, so the zzaej below becomes zzact & ~zzaaq. This is the
			// same value that zzaei held before it was reused.
			state.zzaec = state.zzact &  state.zzaaq;
			state.zzacw = state.zzze  |  state.zzaec;
			state.zzacx = state.zzaec ^  state.zzabg;
			state.zzacx = state.zzacx ^  state.zzze;
			state.zzaej = state.zzact & ~state.zzaec;
			state.zzaek = state.zzaej ^  state.zzaek;
			state.zzabv = state.zzaej ^  state.zzabv;
			state.zzabv |= state.zzze;
			state.zzabv = state.zzabg ^  state.zzabv;
			state.zzaev = state.zzaej ^  state.zzaev;
			state.zzaej = state.zzze  & ~state.zzaev;
			// zzadd holds zzaaq ^ zzact. It is read several times below before it is rewritten
			// from itself, so the reads that need the plain XOR come first.
			state.zzadd = state.zzaaq ^  state.zzact;
			state.zzafi = state.zzadd ^  state.zzafi;
			state.zzafi |= state.zzze;
			state.zzafa = state.zzabg &  state.zzadd;
			state.zzafa = state.zzaec ^  state.zzafa;
			state.zzafa &= ~state.zzze;
			state.zzafa = state.zzaev ^  state.zzafa;
			state.zzaev = state.zzabg &  state.zzadd;
			state.zzaev = state.zzadz ^  state.zzaev;
			state.zzaev = state.zzze  & ~state.zzaev;
			state.zzadd = state.zzabg & ~state.zzadd;
			state.zzadd = state.zzaei ^  state.zzadd;
			state.zzadd |= state.zzze;
			state.zzadd = state.zzaes ^  state.zzadd;
			state.zzacc = state.zzact ^  state.zzacc;
			state.zzafi = state.zzacc ^  state.zzafi;
			state.zzady = state.zzacc ^  state.zzady;
			state.zzadv = state.zzact |  state.zzadv;
			state.zzadv = state.zzabp ^  state.zzadv;
			state.zzabp = state.zzze  & ~state.zzact;
			state.zzabp = state.zzaek ^  state.zzabp;
			state.zzzt  = state.zzzt  & ~state.zzact;
			state.zzzt  = state.zzacu ^  state.zzzt;
			state.zzabn = state.zzabn & ~state.zzact;
			state.zzabn = state.zzaew ^  state.zzabn;
			state.zzaew = state.zzabg & ~state.zzact;
			state.zzaew = state.zzact ^  state.zzaew;
			state.zzaev = state.zzaew ^  state.zzaev;
			state.zzaew = state.zzze  |  state.zzaew;
			state.zzadi = state.zzadi & ~state.zzact;
			state.zzadi = state.zzadn ^  state.zzadi;
			state.zzacj = state.zzact |  state.zzacj;
			state.zzacj = state.zzaeo ^  state.zzacj;
			// A new chain starts from zzaby, zzabi, zzadf and zzaff. Every read of zzaaf in this
			// region sees the value from the XOR near the top, because zzaaf is not replaced again
			// until after zzafj is built.
			state.zzaeo = state.zzaby & ~state.zzaaf;
			state.zzaeo = state.zzabi ^  state.zzaeo;
			state.zzabi = state.zzaeo &  state.zzaan;
			state.zzabu = state.zzaeo ^  state.zzabu;
			state.zzaeo = state.zzadf & ~state.zzaaf;
			state.zzaeo = state.zzaff ^  state.zzaeo;
			state.zzabi = state.zzaeo ^  state.zzabi;
			state.zzabi |= state.zzzh;
			state.zzaby = state.zzaby & ~state.zzaaf;
			state.zzaby = state.zzadf ^  state.zzaby;
			state.zzaby &= state.zzaan;
			// zzaff is reused. Its incoming value was read by earlier steps, and from here on it
			// holds zzaaf ^ zzabl.
			state.zzaff = state.zzaaf ^  state.zzabl;
			state.zzafh = state.zzaff ^  state.zzafh;
			state.zzaem = state.zzafh ^  state.zzaem;
			state.zzack = state.zzaff ^  state.zzack;
			state.zzadl = state.zzack ^  state.zzadl;
			state.zzadl = state.zzaav & ~state.zzadl;
			state.zzadl = state.zzabq ^  state.zzadl;
			state.zzzm  = state.zzadl ^  state.zzzm;
			state.zzadl = state.zzaaf |  state.zzabj;
			state.zzadl = state.zzacp ^  state.zzadl;
			state.zzabs = state.zzadl ^  state.zzabs;
			state.zzaby = state.zzadl ^  state.zzaby;
			state.zzabi = state.zzaby ^  state.zzabi;
			state.zzaby = state.zzaaf |  state.zzabj;
			state.zzaby = state.zzzx  ^  state.zzaby;
			state.zzaby &= ~state.zzaan;
			state.zzaby |= state.zzzh;
			state.zzaby = state.zzabs ^  state.zzaby;
			state.zzaby = state.zzzp  & ~state.zzaby;
			state.zzabs = state.zzaaf |  state.zzadf;
			state.zzabs = state.zzaan &  state.zzabs;
			state.zzabs = state.zzaeo ^  state.zzabs;
			state.zzacr = state.zzabs ^  state.zzacr;
			state.zzacb = state.zzacr ^  state.zzacb;
			// zzaae is XOR-updated here, and zzacb immediately takes zzaau ^ zzaae, which the
			// zzabc steps further down rely on.
			state.zzaae = state.zzacb ^  state.zzaae;
			state.zzacb = state.zzaau ^  state.zzaae;
			state.zzacs = state.zzaae |  state.zzacs;
			state.zzacs = state.zzabw ^  state.zzacs;
			// zzacs is split by zzads into two disjoint parts. zzabw must take its part first
			// because the next step overwrites zzacs with the other part. The same pattern splits
			// zzaeq a few steps below.
			state.zzabw = state.zzacs & ~state.zzads;
			state.zzacs = state.zzads & ~state.zzacs;
			state.zzadk &= ~state.zzaae;
			state.zzadk = state.zzadh ^  state.zzadk;
			state.zzabw = state.zzadk ^  state.zzabw;
			state.zzaaj = state.zzabw ^  state.zzaaj;
			state.zzacs = state.zzadk ^  state.zzacs;
			state.zzaeu = state.zzacs ^  state.zzaeu;
			state.zzaeq &= ~state.zzaae;
			state.zzaeq = state.zzaci ^  state.zzaeq;
			state.zzaci = state.zzaeq & ~state.zzads;
			state.zzaeq = state.zzads & ~state.zzaeq;
			// These steps partition zzaae against zzaau. zzadh gets the overlap, zzacr and zzaeq
			// get the bits found only in zzaae, and zzacs and zzaeo get the bits found only in
			// zzaau. For example, zzaau 1100 and zzaae 1010 give 1000, 0010 and 0100.
			state.zzacs = state.zzaau & ~state.zzaae;
			state.zzadk = state.zzacs & ~state.zzaam;
			state.zzabw = state.zzacs & ~state.zzaam;
			state.zzadh = state.zzaau &  state.zzaae;
			state.zzacr = state.zzaae & ~state.zzadh;
			state.zzabs = state.zzaam |  state.zzacr;
			state.zzaeo = state.zzaae |  state.zzaau;
			state.zzaeo = state.zzaeo & ~state.zzaae;
			state.zzade = state.zzaae |  state.zzade;
			state.zzade = state.zzadr ^  state.zzade;
			state.zzaci = state.zzade ^  state.zzaci;
			state.zzabl = state.zzaci ^  state.zzabl;
			state.zzaeq = state.zzade ^  state.zzaeq;
			state.zzabb = state.zzaeq ^  state.zzabb;
			state.zzaeq = state.zzaae & ~state.zzaau;
			state.zzadt = state.zzaaf ^  state.zzadt;
			state.zzabr = state.zzadt ^  state.zzabr;
			state.zzabr &= ~state.zzaan;
			state.zzabr = state.zzaex ^  state.zzabr;
			state.zzabr = state.zzaav &  state.zzabr;
			state.zzabr = state.zzaem ^  state.zzabr;
			// zzabk is XOR-updated and then selects bits for a long run of masks against zzzq,
			// zzzy, zzaag and zzzi.
			state.zzabk = state.zzabr ^  state.zzabk;
			state.zzabr = state.zzaag |  state.zzabk;
			// zzaem and zzaex both start as zzzq & ~zzabk. They later take in different values of
			// zzaee, zzzy ^ zzabk for zzaem and zzzy & ~zzabk for zzaex, so the copies diverge.
			state.zzaem = state.zzzq  & ~state.zzabk;
			state.zzaex = state.zzzq  & ~state.zzabk;
			state.zzadt = state.zzzq  &  state.zzabk;
			state.zzadt = state.zzaag & ~state.zzadt;
			state.zzaee = state.zzabk ^  state.zzaee;
			state.zzade = state.zzabk & ~state.zzzy;
			state.zzaci = state.zzzq  &  state.zzade;
			state.zzadr = state.zzabk & ~state.zzade;
			state.zzadl = state.zzaag & ~state.zzadr;
			state.zzacp = state.zzzq  & ~state.zzade;
			state.zzacp = state.zzade ^  state.zzacp;
			state.zzabq = state.zzabk &  state.zzzy;
			state.zzack = state.zzabq ^  state.zzzq;
			state.zzabr = state.zzack ^  state.zzabr;
			state.zzack = state.zzack &  state.zzaag;
			state.zzaff = state.zzzq  &  state.zzabk;
			state.zzafh = state.zzzq  & ~state.zzabk;
			state.zzafh = state.zzafh &  state.zzaag;
			state.zzafh = state.zzael ^  state.zzafh;
			state.zzafh = state.zzzi  & ~state.zzafh;
			state.zzael = state.zzzq  & ~state.zzabk;
			state.zzael = state.zzade ^  state.zzael;
			state.zzade = state.zzzq  &  state.zzabk;
			state.zzade = state.zzabq ^  state.zzade;
			state.zzadn = state.zzade &  state.zzaag;
			state.zzacu = state.zzade & ~state.zzaag;
			state.zzacu = state.zzade ^  state.zzacu;
			state.zzacu = state.zzzi  &  state.zzacu;
			state.zzacu = state.zzaao |  state.zzacu;
			state.zzade = state.zzzq  &  state.zzabk;
			state.zzaek = state.zzzq  & ~state.zzabk;
			state.zzaek = state.zzabq ^  state.zzaek;
			state.zzaek &= state.zzaag;
			state.zzaek = state.zzaee ^  state.zzaek;
			state.zzaek = state.zzzi  &  state.zzaek;
			// zzaee is rebound here and again below. Each read of it must stay between the
			// matching writes, or it picks up the wrong value.
			state.zzaee = state.zzzy  ^  state.zzabk;
			state.zzade = state.zzaee ^  state.zzade;
			state.zzade &= ~state.zzaag;
			state.zzade = state.zzael ^  state.zzade;
			state.zzabq = state.zzzq  & ~state.zzaee;
			state.zzabq = state.zzabq &  state.zzaag;
			state.zzaem = state.zzaee ^  state.zzaem;
			state.zzadn = state.zzaem ^  state.zzadn;
			state.zzadn = state.zzzi  &  state.zzadn;
			state.zzadn = state.zzabr ^  state.zzadn;
			state.zzack = state.zzaee ^  state.zzack;
			state.zzaeh = state.zzack ^  state.zzaeh;
			state.zzack = state.zzabk & ~state.zzadh;
			state.zzaee = state.zzzy  & ~state.zzabk;
			state.zzabr = state.zzaag & ~state.zzaee;
			state.zzabr = state.zzael ^  state.zzabr;
			state.zzabr = state.zzzi  &  state.zzabr;
			state.zzaex = state.zzaee ^  state.zzaex;
			state.zzael = state.zzaag & ~state.zzaex;
			state.zzael = state.zzadr ^  state.zzael;
			state.zzabr = state.zzael ^  state.zzabr;
			state.zzabr &= ~state.zzaao;
			state.zzabr = state.zzadn ^  state.zzabr;
			state.zzaaz = state.zzabr ^  state.zzaaz;
			state.zzaex = state.zzaag & ~state.zzaex;
			state.zzaex = state.zzacp ^  state.zzaex;
			state.zzafh = state.zzaex ^  state.zzafh;
			// zzaee is zzzy & ~zzabk at this point, so zzaee | zzabk equals zzzy | zzabk.
			state.zzaex = state.zzaee |  state.zzabk;
			state.zzaff = state.zzaex ^  state.zzaff;
			state.zzadt = state.zzaff ^  state.zzadt;
			state.zzadt = state.zzzi  &  state.zzadt;
			state.zzadt = state.zzadl ^  state.zzadt;
			state.zzadt |= state.zzaao;
			state.zzadt = state.zzaeh ^  state.zzadt;
			state.zzadt = state.zzadt ^  state.zzaad;
			state.zzaci = state.zzaex ^  state.zzaci;
			state.zzabq = state.zzaci ^  state.zzabq;
			state.zzaek = state.zzabq ^  state.zzaek;
			state.zzaek &= ~state.zzaao;
			state.zzaek = state.zzafh ^  state.zzaek;
			state.zzabd = state.zzaek ^  state.zzabd;
			state.zzaek = state.zzzq  &  state.zzaee;
			state.zzaek = state.zzaee ^  state.zzaek;
			state.zzaek = state.zzzi  & ~state.zzaek;
			state.zzaek = state.zzade ^  state.zzaek;
			state.zzacu = state.zzaek ^  state.zzacu;
			state.zzaah = state.zzacu ^  state.zzaah;
			// zzadf is rebuilt from its old value masked by ~zzaaf. It then passes through zzabj,
			// zzaan, zzzh and zzabu before feeding zzaby and, through zzaby, zzabe.
			state.zzadf &= ~state.zzaaf;
			state.zzadf = state.zzabj ^  state.zzadf;
			state.zzadf &= state.zzaan;
			state.zzadf |= state.zzzh;
			state.zzadf = state.zzabu ^  state.zzadf;
			state.zzaby = state.zzadf ^  state.zzaby;
			state.zzabe = state.zzaby ^  state.zzabe;
			// zzaax and zzaco are narrowed by the new zzabe. Both results are read again later:
			// zzaax when it is rebuilt from zzacv, and zzaco when it is XORed with zzadu.
			state.zzaax &= ~state.zzabe;
			state.zzaco = state.zzabe & ~state.zzaco;
			state.zzaby = state.zzaaf |  state.zzabj;
			state.zzaby = state.zzaan & ~state.zzaby;
			state.zzabo = state.zzaby ^  state.zzabo;
			state.zzabo = state.zzzp  &  state.zzabo;
			state.zzabo = state.zzabi ^  state.zzabo;
			// zzaba is XOR-updated and drives the block below together with zzzg, zzaac and zzads.
			// zzaby is repurposed, first as zzaba & ~zzzg and later as zzzg & ~zzaba.
			state.zzaba = state.zzabo ^  state.zzaba;
			state.zzaen = state.zzaba ^  state.zzaen;
			state.zzabo = state.zzzg  |  state.zzaba;
			state.zzabi = state.zzaac |  state.zzabo;
			state.zzabi = state.zzads |  state.zzabi;
			state.zzabo = state.zzaac |  state.zzabo;
			state.zzaby = state.zzaba & ~state.zzzg;
			state.zzadf = state.zzaby & ~state.zzaac;
			state.zzabu = state.zzaby & ~state.zzads;
			state.zzacu = state.zzaby ^  state.zzaac;
			state.zzacu = state.zzacu ^  state.zzads;
			state.zzaek = state.zzaba & ~state.zzaby;
			state.zzade = state.zzads |  state.zzaek;
			state.zzade = state.zzaba ^  state.zzade;
			state.zzaee = state.zzaek ^  state.zzaac;
			state.zzaee &= ~state.zzads;
			state.zzaee = state.zzafc ^  state.zzaee;
			state.zzabo = state.zzaek ^  state.zzabo;
			state.zzabo &= ~state.zzads;
			state.zzabo = state.zzaba ^  state.zzabo;
			state.zzaek = state.zzaby & ~state.zzaac;
			state.zzafc = state.zzaac |  state.zzaby;
			state.zzabz = state.zzafc ^  state.zzabz;
			state.zzafc = state.zzaba & ~state.zzaac;
			state.zzafh = state.zzaba &  state.zzzg;
			state.zzabq = state.zzzg  ^  state.zzaba;
			state.zzaci = state.zzabq & ~state.zzaac;
			state.zzaci = state.zzafh ^  state.zzaci;
			state.zzafg = state.zzaci ^  state.zzafg;
			state.zzaci = state.zzabq & ~state.zzaac;
			state.zzaci = state.zzaby ^  state.zzaci;
			state.zzafc = state.zzabq ^  state.zzafc;
			state.zzafc |= state.zzads;
			state.zzaby = state.zzzg  & ~state.zzaba;
			state.zzafh = state.zzaac |  state.zzaby;
			state.zzafh = state.zzabq ^  state.zzafh;
			state.zzafc = state.zzafh ^  state.zzafc;
			state.zzafh = state.zzaac |  state.zzaby;
			state.zzafh = state.zzzg  ^  state.zzafh;
			state.zzaex = state.zzads |  state.zzafh;
			state.zzabu = state.zzafh ^  state.zzabu;
			state.zzafh = state.zzaby |  state.zzaba;
			state.zzaeh = state.zzafh & ~state.zzaac;
			state.zzaeb = state.zzaeh ^  state.zzaeb;
			state.zzabi = state.zzaeh ^  state.zzabi;
			state.zzaeh = state.zzafh & ~state.zzaac;
			state.zzaeh = state.zzaba ^  state.zzaeh;
			state.zzaex = state.zzaeh ^  state.zzaex;
			state.zzaeh = state.zzafh & ~state.zzaac;
			state.zzaeh = state.zzabq ^  state.zzaeh;
			state.zzaeh = state.zzads |  state.zzaeh;
			state.zzaek = state.zzafh ^  state.zzaek;
			state.zzaeh = state.zzaek ^  state.zzaeh;
			state.zzaek = state.zzaby & ~state.zzaac;
			state.zzaek = state.zzabq ^  state.zzaek;
			state.zzaek = state.zzads |  state.zzaek;
			state.zzaek = state.zzaen ^  state.zzaek;
			state.zzadf = state.zzaby ^  state.zzadf;
			state.zzadf = state.zzadf ^  state.zzads;
			// A separate chain starts from zzzs, zzzc and zzaaa. It reads zzaai as it stands here,
			// before zzaai is reassigned from zzzn and zzadj a few steps later.
			state.zzzc  = state.zzzs  & ~state.zzzc;
			state.zzaaa = state.zzzc  & ~state.zzaaa;
			state.zzaaa = state.zzaai & ~state.zzaaa;
			state.zzacd = state.zzaaa ^  state.zzacd;
			state.zzacd |= state.zzabm;
			state.zzacd = state.zzada ^  state.zzacd;
			// zzzn is XOR-updated, and the block below masks it against zzzf, zzadj, zzaer, zzzv
			// and zzaal. Several of those fields are read before their own reassignment below, so
			// these steps must keep their order.
			state.zzzn  = state.zzacd ^  state.zzzn;
			state.zzacd = state.zzzn  & ~state.zzacy;
			state.zzacd &= ~state.zzaal;
			state.zzada = state.zzzn  &  state.zzzf;
			state.zzada = state.zzzv  ^  state.zzada;
			state.zzaaa = state.zzzf  ^  state.zzzn;
			state.zzaai = state.zzzn  & ~state.zzadj;
			state.zzaai = state.zzadj ^  state.zzaai;
			state.zzaai |= state.zzaal;
			state.zzzc  = state.zzzn  &  state.zzzf;
			state.zzzc  = state.zzabt ^  state.zzzc;
			state.zzabt = state.zzzn  & ~state.zzaer;
			state.zzabt = state.zzadj ^  state.zzabt;
			state.zzzs  = state.zzabt |  state.zzaal;
			state.zzzs  = state.zzaaa ^  state.zzzs;
			state.zzabt = state.zzabt |  state.zzaal;
			state.zzabt = state.zzzc  ^  state.zzabt;
			state.zzabt = state.zzaad |  state.zzabt;
			state.zzzc  = state.zzzn  & ~state.zzzv;
			state.zzzc  = state.zzacv ^  state.zzzc;
			state.zzaai = state.zzzc  ^  state.zzaai;
			state.zzadb = state.zzzn  &  state.zzadb;
			state.zzadb = state.zzaal |  state.zzadb;
			state.zzzc  = state.zzzn  & ~state.zzzf;
			state.zzzc  = state.zzaer ^  state.zzzc;
			state.zzadb = state.zzzc  ^  state.zzadb;
			state.zzabt = state.zzadb ^  state.zzabt;
			state.zzaea = state.zzzn  & ~state.zzaea;
			state.zzaea = state.zzacy ^  state.zzaea;
			state.zzacd = state.zzaea ^  state.zzacd;
			state.zzaea = state.zzzn  & ~state.zzaer;
			state.zzaea &= ~state.zzaal;
			state.zzaea = state.zzada ^  state.zzaea;
			state.zzaea &= ~state.zzaad;
			state.zzaea = state.zzzs  ^  state.zzaea;
			state.zzaer = state.zzzn  &  state.zzaer;
			state.zzaer = state.zzadj ^  state.zzaer;
			state.zzaca = state.zzaer ^  state.zzaca;
			state.zzaca |= state.zzaad;
			state.zzaca = state.zzaai ^  state.zzaca;
			state.zzaai = state.zzabh & ~state.zzaca;
			state.zzaai = state.zzabt ^  state.zzaai;
			// zzabm is XOR-updated and paired with zzaag and zzaao to build the masks used through
			// the zzzj, zzabj and zzzl updates.
			state.zzabm = state.zzaai ^  state.zzabm;
			state.zzaai = state.zzaag & ~state.zzabm;
			state.zzadj = state.zzaao & ~state.zzaai;
			state.zzzs  = state.zzaai ^  state.zzaao;
			state.zzzs  &= ~state.zzabe;
			state.zzada = state.zzaao &  state.zzaai;
			state.zzada &= ~state.zzabe;
			state.zzada = state.zzaai ^  state.zzada;
			state.zzacy = state.zzaag & ~state.zzaai;
			state.zzadb = state.zzaao & ~state.zzacy;
			state.zzadb = state.zzacy ^  state.zzadb;
			state.zzacy = state.zzaao & ~state.zzacy;
			state.zzacy = state.zzabe |  state.zzacy;
			state.zzzc  = state.zzaao & ~state.zzaai;
			state.zzacv = state.zzabm ^  state.zzaag;
			state.zzaaa = state.zzaao &  state.zzacv;
			state.zzaaa = state.zzaai ^  state.zzaaa;
			state.zzaen = state.zzaao &  state.zzacv;
			state.zzabq = state.zzacv ^  state.zzaao;
			state.zzabq &= ~state.zzabe;
			state.zzadj = state.zzacv ^  state.zzadj;
			state.zzacy = state.zzadj ^  state.zzacy;
			state.zzacv = state.zzaao & ~state.zzacv;
			state.zzacv = state.zzaai ^  state.zzacv;
			state.zzaax = state.zzacv ^  state.zzaax;
			state.zzaax = state.zzaaw & ~state.zzaax;
			state.zzacv = state.zzabm &  state.zzaag;
			state.zzacv = state.zzaao &  state.zzacv;
			state.zzacv = state.zzaag ^  state.zzacv;
			state.zzacv = state.zzabe |  state.zzacv;
			state.zzaai = state.zzaao & ~state.zzabm;
			state.zzacv = state.zzaai ^  state.zzacv;
			state.zzadv = state.zzabm & ~state.zzadv;
			state.zzadv = state.zzabn ^  state.zzadv;
			state.zzzn  = state.zzadv ^  state.zzzn;
			state.zzafj = state.zzafj & ~state.zzabm;
			state.zzafj = state.zzacj ^  state.zzafj;
			// zzaaf is replaced here. Every later read, such as the zzabj masks, sees this new
			// value, while earlier reads saw the one set near the top of the method.
			state.zzaaf = state.zzafj ^  state.zzaaf;
			state.zzafj = state.zzabm |  state.zzaag;
			state.zzadp = state.zzafj ^  state.zzadp;
			state.zzadv = state.zzabe & ~state.zzadp;
			state.zzadv = state.zzadb ^  state.zzadv;
			state.zzadv = state.zzaaw & ~state.zzadv;
			state.zzadp = state.zzabe |  state.zzadp;
			state.zzabn = state.zzabe & ~state.zzafj;
			state.zzabn = state.zzadj ^  state.zzabn;
			state.zzabn &= state.zzaaw;
			state.zzadj = state.zzaao &  state.zzabm;
			state.zzadi = state.zzabm & ~state.zzadi;
			state.zzadi = state.zzacj ^  state.zzadi;
			state.zzaab = state.zzadi ^  state.zzaab;
			state.zzadi = state.zzaaz &  state.zzaab;
			// The pair zzaaj, zzaab is expanded into their XOR, their AND, both one-sided
			// differences and their OR. For example, zzaaj 1100 and zzaab 1010 give 0110, 1000,
			// 0100 in zzafh, 0010 in zzaff, and 1110.
			state.zzacj = state.zzaaj ^  state.zzaab;
			state.zzaai = state.zzaaj &  state.zzaab;
			state.zzafh = state.zzaaj & ~state.zzaab;
			state.zzadl = state.zzaab |  state.zzafh;
			state.zzaff = state.zzaab & ~state.zzaaj;
			state.zzacp = state.zzaab |  state.zzaaj;
			state.zzabr = state.zzaao & ~state.zzabm;
			state.zzabr = state.zzabm ^  state.zzabr;
			state.zzadn = state.zzabr & ~state.zzabe;
			state.zzafd = state.zzabm &  state.zzafd;
			state.zzafd = state.zzzt  ^  state.zzafd;
			state.zzaap = state.zzafd ^  state.zzaap;
			state.zzadu = state.zzabm ^  state.zzadu;
			state.zzaco = state.zzadu ^  state.zzaco;
			state.zzabq = state.zzadu ^  state.zzabq;
			state.zzabq = state.zzaaw &  state.zzabq;
			state.zzabq = state.zzaco ^  state.zzabq;
			state.zzaco = state.zzabm & ~state.zzaag;
			state.zzaen = state.zzaco ^  state.zzaen;
			state.zzzs  = state.zzaen ^  state.zzzs;
			state.zzaax = state.zzzs  ^  state.zzaax;
			state.zzadw = state.zzaco ^  state.zzadw;
			state.zzadw = state.zzadw & ~state.zzabe;
			state.zzadw = state.zzaaa ^  state.zzadw;
			state.zzadw = state.zzaaw &  state.zzadw;
			state.zzadw = state.zzada ^  state.zzadw;
			state.zzadw = state.zzacm |  state.zzadw;
			state.zzadj = state.zzaco ^  state.zzadj;
			state.zzadj = state.zzaaw & ~state.zzadj;
			state.zzadj = state.zzacy ^  state.zzadj;
			state.zzadw = state.zzadj ^  state.zzadw;
			// zzzj takes in the value assembled in zzadw. zzadw is then reused straight away for a
			// new mask of zzaco.
			state.zzzj  = state.zzadw ^  state.zzzj;
			state.zzadw = state.zzaao &  state.zzaco;
			state.zzadw = state.zzaco ^  state.zzadw;
			state.zzadw &= ~state.zzabe;
			state.zzadw = state.zzafj ^  state.zzadw;
			state.zzadv = state.zzadw ^  state.zzadv;
			state.zzadv &= ~state.zzacm;
			state.zzadv = state.zzaax ^  state.zzadv;
			state.zzadv = state.zzadv ^  state.zzabh;
			state.zzzc  = state.zzaco ^  state.zzzc;
			state.zzadn = state.zzzc  ^  state.zzadn;
			state.zzabn = state.zzadn ^  state.zzabn;
			state.zzaco = state.zzaag |  state.zzaco;
			state.zzadn = state.zzaco ^  state.zzaao;
			state.zzadn &= ~state.zzabe;
			state.zzadn = state.zzabr ^  state.zzadn;
			state.zzadn = state.zzaaw & ~state.zzadn;
			state.zzadn = state.zzacv ^  state.zzadn;
			state.zzadn = state.zzacm |  state.zzadn;
			state.zzadn = state.zzabq ^  state.zzadn;
			state.zzabj = state.zzadn ^  state.zzabj;
			// These steps derive masks from the new zzabj and zzaaf. zzabj ^ (zzaaf | zzabj) is
			// zzaaf & ~zzabj, while zzabq, zzabr and zzaax all get zzabj & ~zzaaf. For example,
			// zzaaf 1100 and zzabj 1010 give 0100 and 0010.
			state.zzadn = state.zzaaf |  state.zzabj;
			state.zzadn = state.zzabj ^  state.zzadn;
			state.zzabq = state.zzabj & ~state.zzaaf;
			state.zzacv = state.zzabj & ~state.zzadt;
			state.zzabr = state.zzabj & ~state.zzaaf;
			state.zzzc  = state.zzaaf |  state.zzabj;
			state.zzaax = state.zzabj & ~state.zzaaf;
			state.zzaco = state.zzaao &  state.zzaco;
			state.zzaco = state.zzafj ^  state.zzaco;
			state.zzadp = state.zzaco ^  state.zzadp;
			state.zzadp = state.zzaaw &  state.zzadp;
			state.zzaco = state.zzabe |  state.zzaco;
			state.zzaco = state.zzadb ^  state.zzaco;
			state.zzadp = state.zzaco ^  state.zzadp;
			state.zzadp &= ~state.zzacm;
			state.zzadp = state.zzabn ^  state.zzadp;
			// zzzl is XOR-updated here. The zzzd block below reads it as a mask, so this update
			// has to come first.
			state.zzzl  = state.zzadp ^  state.zzzl;
			state.zzaca &= ~state.zzabh;
			state.zzaca = state.zzabt ^  state.zzaca;
			// zzabc is XOR-updated, then combined with the zzaae, zzaau, zzadh and zzaeq
			// partitions built earlier and with zzaam, zzabk and zzzi.
			state.zzabc = state.zzaca ^  state.zzabc;
			state.zzaca = state.zzaae ^  state.zzabc;
			state.zzaca &= ~state.zzaam;
			state.zzabt = state.zzabc &  state.zzadh;
			state.zzabt &= ~state.zzaam;
			state.zzadp = state.zzabc &  state.zzaeq;
			state.zzadp = state.zzacb ^  state.zzadp;
			state.zzadp &= ~state.zzaam;
			state.zzabn = state.zzabc &  state.zzacb;
			state.zzabn = state.zzacb ^  state.zzabn;
			state.zzaco = state.zzabc & ~state.zzaae;
			state.zzaco = state.zzaco &  state.zzaam;
			state.zzadb = state.zzabc & ~state.zzaau;
			state.zzadk = state.zzadb ^  state.zzadk;
			state.zzadk = state.zzabk &  state.zzadk;
			state.zzadb = state.zzabc & ~state.zzaau;
			state.zzadb = state.zzacr ^  state.zzadb;
			state.zzadp = state.zzadb ^  state.zzadp;
			state.zzadk = state.zzadp ^  state.zzadk;
			state.zzadk |= state.zzzi;
			state.zzadp = state.zzacs ^  state.zzabc;
			state.zzadp = state.zzadp ^  state.zzaam;
			state.zzadb = state.zzabc & ~state.zzaae;
			state.zzadb = state.zzaae ^  state.zzadb;
			state.zzafj = state.zzadb & ~state.zzaam;
			state.zzafj = state.zzacb ^  state.zzafj;
			state.zzadb = state.zzaam |  state.zzadb;
			state.zzadb = state.zzabc ^  state.zzadb;
			state.zzadb = state.zzabk &  state.zzadb;
			state.zzadb = state.zzafj ^  state.zzadb;
			state.zzadk = state.zzadb ^  state.zzadk;
			// zzzd is XOR-updated, and zzadk, zzadb and zzadw each take zzzd & ~zzaeu. The XOR
			// that follows turns zzadw into zzzd & zzaeu.
			state.zzzd  = state.zzadk ^  state.zzzd;
			state.zzadk = state.zzzd  & ~state.zzaeu;
			state.zzadb = state.zzzd  & ~state.zzaeu;
			state.zzafj = state.zzafh &  state.zzzd;
			state.zzafj = state.zzzl  |  state.zzafj;
			state.zzadw = state.zzzd  & ~state.zzaeu;
			state.zzadw = state.zzzd  ^  state.zzadw;
			state.zzadj = state.zzacj & ~state.zzzd;
			state.zzacy = state.zzzd  & ~state.zzaff;
			state.zzacy &= ~state.zzzl;
			state.zzada = state.zzabc & ~state.zzaae;
			state.zzada = state.zzadh ^  state.zzada;
			state.zzabw = state.zzada ^  state.zzabw;
			state.zzabw = state.zzabk &  state.zzabw;
			state.zzada = state.zzabc &  state.zzadh;
			state.zzada = state.zzacb ^  state.zzada;
			state.zzaaa = state.zzabc &  state.zzaau;
			state.zzaco = state.zzaaa ^  state.zzaco;
			state.zzaco = state.zzabk &  state.zzaco;
			state.zzaco = state.zzabt ^  state.zzaco;
			state.zzaco |= state.zzzi;
			state.zzaaa = state.zzaam |  state.zzaaa;
			state.zzaaa = state.zzabn ^  state.zzaaa;
			state.zzabw = state.zzaaa ^  state.zzabw;
			state.zzacs = state.zzabc &  state.zzacs;
			state.zzacs = state.zzaae ^  state.zzacs;
			state.zzabs = state.zzacs ^  state.zzabs;
			state.zzabs = state.zzabk & ~state.zzabs;
			state.zzaeq = state.zzaeq ^  state.zzabc;
			state.zzacs = state.zzabc & ~state.zzadh;
			state.zzacs = state.zzaeo ^  state.zzacs;
			state.zzacs = state.zzaam & ~state.zzacs;
			state.zzacs = state.zzada ^  state.zzacs;
			state.zzack = state.zzacs ^  state.zzack;
			state.zzaco = state.zzack ^  state.zzaco;
			// zzzf is XOR-updated and expanded against zzaab and zzaaz. zzaeo first holds zzzf &
			// ~zzaab, so zzzf & ~zzaeo is zzzf & zzaab. For example, zzzf 1100 and zzaab 1010 give
			// 0100 and 1000.
			state.zzzf  = state.zzaco ^  state.zzzf;
			state.zzaco = state.zzzn  &  state.zzzf;
			state.zzack = state.zzzf  &  state.zzaab;
			state.zzacs = state.zzaaz &  state.zzack;
			state.zzadi = state.zzack ^  state.zzadi;
			state.zzaeo = state.zzzf  & ~state.zzaab;
			state.zzaaa = state.zzzf  & ~state.zzaeo;
			state.zzabn = state.zzaaz & ~state.zzaaa;
			state.zzabt = state.zzaaz & ~state.zzaeo;
			state.zzzs  = state.zzaaz &  state.zzaeo;
			state.zzaen = state.zzaaz &  state.zzaeo;
			state.zzadu = state.zzaaz &  state.zzaeo;
			state.zzadu = state.zzaab ^  state.zzadu;
			state.zzacs = state.zzaeo ^  state.zzacs;
			state.zzafd = state.zzaaz &  state.zzaeo;
			state.zzaeo = state.zzaaz & ~state.zzaeo;
			state.zzaeo = state.zzaab ^  state.zzaeo;
			// zzzf ^ (zzaaz & ~zzzf) adds only bits outside zzzf, so zzzt becomes zzzf | zzaaz.
			state.zzzt  = state.zzaaz & ~state.zzzf;
			state.zzzt  = state.zzzf  ^  state.zzzt;
			state.zzael = state.zzaab ^  state.zzzf;
			state.zzabt = state.zzael ^  state.zzabt;
			state.zzadr = state.zzaaz & ~state.zzael;
			state.zzadr = state.zzack ^  state.zzadr;
			state.zzack = state.zzaaz &  state.zzael;
			state.zzack = state.zzaaa ^  state.zzack;
			state.zzaaa = state.zzaab |  state.zzzf;
			state.zzafd = state.zzaaa ^  state.zzafd;
			state.zzabn = state.zzaaa ^  state.zzabn;
			state.zzaem = state.zzaaz & ~state.zzzf;
			state.zzaem = state.zzael ^  state.zzaem;
			state.zzacc = state.zzaaz & ~state.zzzf;
			state.zzacc = state.zzaaa ^  state.zzacc;
			state.zzaaa = state.zzaab & ~state.zzzf;
			state.zzaes = state.zzaaz &  state.zzaaa;
			state.zzaen = state.zzaaa ^  state.zzaen;
			// zzaaa is zzaab & ~zzzf here, so zzaei becomes zzaab | zzzf. zzaaz then masks it
			// twice for zzadz and zzaec.
			state.zzaei = state.zzaaa |  state.zzzf;
			state.zzadz = state.zzaaz &  state.zzaei;
			state.zzadz = state.zzael ^  state.zzadz;
			state.zzaec = state.zzaaz &  state.zzaei;
			state.zzaec = state.zzaab ^  state.zzaec;
			state.zzaez = state.zzabc & ~state.zzacr;
			state.zzaez = state.zzacb ^  state.zzaez;
			state.zzaez = state.zzaam |  state.zzaez;
			state.zzaez = state.zzada ^  state.zzaez;
			state.zzabs = state.zzaez ^  state.zzabs;
			state.zzabs &= ~state.zzzi;
			state.zzabs = state.zzabw ^  state.zzabs;
			// zzzr is XOR-updated and paired with zzaah. zzabs becomes zzzr | zzaah, zzabw becomes
			// zzzr & ~zzaah, zzaez their XOR and zzada their AND. For example, zzzr 1100 and zzaah
			// 1010 give 1110, 0100, 0110 and 1000.
			state.zzzr  = state.zzabs ^  state.zzzr;
			state.zzabs = state.zzzr  & ~state.zzaah;
			state.zzabs = state.zzaah ^  state.zzabs;
			state.zzabw = state.zzzr  & ~state.zzaah;
			state.zzaez = state.zzaah ^  state.zzzr;
			state.zzada = state.zzzr  &  state.zzaah;
			state.zzacr = state.zzabc & ~state.zzacr;
			state.zzacr = state.zzadh ^  state.zzacr;
			state.zzaca = state.zzacr ^  state.zzaca;
			state.zzacr = state.zzabk & ~state.zzaca;
			state.zzacr = state.zzadp ^  state.zzacr;
			state.zzaca = state.zzabk &  state.zzaca;
			state.zzadp = state.zzaau ^  state.zzabc;
			state.zzadp &= ~state.zzaam;
			state.zzadp = state.zzaeq ^  state.zzadp;
			state.zzaca = state.zzadp ^  state.zzaca;
			state.zzaca &= ~state.zzzi;
			state.zzaca = state.zzacr ^  state.zzaca;
			// zzzx is XOR-updated. zzaca is then zzabj | zzzx, so zzaca & ~zzabj is zzzx & ~zzabj
			// before zzaaf is ORed in.
			state.zzzx  = state.zzaca ^  state.zzzx;
			state.zzaca = state.zzabj |  state.zzzx;
			state.zzaax = state.zzaca ^  state.zzaax;
			state.zzacr = state.zzaca & ~state.zzabj;
			state.zzacr = state.zzaaf |  state.zzacr;
			state.zzadp = state.zzzx  &  state.zzabj;
			state.zzaeq = state.zzaaf |  state.zzadp;
			state.zzaeq = state.zzaca ^  state.zzaeq;
			state.zzadh = state.zzaaf |  state.zzadp;
			state.zzacb = state.zzabj & ~state.zzadp;
			state.zzaed = state.zzacb ^  state.zzaaf;
			state.zzabr = state.zzzx  ^  state.zzabr;
			state.zzacf = state.zzzx  ^  state.zzabj;
			state.zzace = state.zzaaf |  state.zzacf;
			state.zzace = state.zzadp ^  state.zzace;
			state.zzacz = state.zzacf & ~state.zzaaf;
			state.zzacz = state.zzaca ^  state.zzacz;
			state.zzaca = state.zzzx  & ~state.zzabj;
			state.zzadh = state.zzaca ^  state.zzadh;
			state.zzabf = state.zzaca & ~state.zzaaf;
			state.zzabf = state.zzabj ^  state.zzabf;
			state.zzadq = state.zzaca & ~state.zzaaf;
			state.zzaca = state.zzaca & ~state.zzaaf;
			state.zzaca = state.zzacf ^  state.zzaca;
			state.zzacl = state.zzaer ^  state.zzacl;
			state.zzacl = state.zzaad |  state.zzacl;
			state.zzacl = state.zzacd ^  state.zzacl;
			state.zzacd = state.zzabh & ~state.zzacl;
			state.zzacd = state.zzaea ^  state.zzacd;
			// zzaay is XOR-updated, then ORed into or masked out of values built in the zzact
			// block. Those values then feed zzzp, zzzb, zzaal and zzadc.
			state.zzaay = state.zzacd ^  state.zzaay;
			state.zzaej = state.zzaay |  state.zzaej;
			state.zzaej = state.zzacw ^  state.zzaej;
			state.zzaej |= state.zzaef;
			state.zzabv = state.zzaay |  state.zzabv;
			state.zzabv = state.zzady ^  state.zzabv;
			state.zzaev = state.zzaay |  state.zzaev;
			state.zzaev = state.zzabp ^  state.zzaev;
			state.zzaev &= ~state.zzaef;
			state.zzaep &= ~state.zzaay;
			state.zzaep = state.zzacx ^  state.zzaep;
			state.zzabx = state.zzaay |  state.zzabx;
			state.zzabx = state.zzadd ^  state.zzabx;
			state.zzabx |= state.zzaef;
			state.zzabx = state.zzaep ^  state.zzabx;
			// zzzp is XOR-updated here. Earlier steps in the zzacb, zzact, zzabo and zzaby chains
			// read zzzp as a mask, so they used its previous value.
			state.zzzp  = state.zzabx ^  state.zzzp;
			state.zzabx = state.zzzp  |  state.zzaaf;
			state.zzaep = state.zzzc  & ~state.zzzp;
			state.zzafa = state.zzaay |  state.zzafa;
			state.zzafa = state.zzafi ^  state.zzafa;
			state.zzaej = state.zzafa ^  state.zzaej;
			// zzzb is XOR-updated. zzafa, zzafi, zzabp, zzady and zzacw each start as zzabd &
			// ~zzzb, and zzady is then further limited to zzaaf.
			state.zzzb  = state.zzaej ^  state.zzzb;
			state.zzaej = state.zzaah & ~state.zzzb;
			state.zzaej = state.zzzj  & ~state.zzaej;
			state.zzafa = state.zzabd & ~state.zzzb;
			state.zzafi = state.zzabd & ~state.zzzb;
			state.zzadd = state.zzabd &  state.zzzb;
			state.zzacx = state.zzabd &  state.zzzb;
			state.zzacx = state.zzaaf & ~state.zzacx;
			state.zzabp = state.zzabd & ~state.zzzb;
			state.zzabw = state.zzzb  &  state.zzabw;
			state.zzaez &= ~state.zzzb;
			state.zzady = state.zzabd & ~state.zzzb;
			state.zzady = state.zzady &  state.zzaaf;
			state.zzacw = state.zzabd & ~state.zzzb;
			state.zzzo  &= ~state.zzaay;
			state.zzzo  = state.zzaey ^  state.zzzo;
			state.zzzo |= state.zzaef;
			state.zzzo  = state.zzabv ^  state.zzzo;
			state.zzaal = state.zzzo  ^  state.zzaal;
			state.zzaew &= ~state.zzaay;
			state.zzaew = state.zzadx ^  state.zzaew;
			state.zzaev = state.zzaew ^  state.zzaev;
			// zzadc is XOR-updated and combined with the zzaaj, zzaab masks computed earlier, and
			// with zzzd and zzzl, to build the values that feed zzaao, zzaau, zzaef and zzaai.
			state.zzadc = state.zzaev ^  state.zzadc;
			state.zzaev = state.zzadc &  state.zzaff;
			state.zzaev &= ~state.zzzd;
			state.zzaew = state.zzaff ^  state.zzadc;
			state.zzaew = state.zzzd  |  state.zzaew;
			state.zzadx = state.zzadc &  state.zzaaj;
			state.zzadx = state.zzaai ^  state.zzadx;
			state.zzaai = state.zzadx & ~state.zzzd;
			state.zzzo  = state.zzadc &  state.zzadl;
			state.zzzo  = state.zzzd  |  state.zzzo;
			state.zzabv = state.zzadc & ~state.zzacp;
			state.zzabv = state.zzacj ^  state.zzabv;
			state.zzadj = state.zzabv ^  state.zzadj;
			state.zzadj &= ~state.zzzl;
			state.zzadj = state.zzaev ^  state.zzadj;
			state.zzaev = state.zzadc & ~state.zzaaj;
			state.zzaev = state.zzacj ^  state.zzaev;
			state.zzzo  = state.zzaev ^  state.zzzo;
			state.zzaev = state.zzadc &  state.zzaaj;
			state.zzaev = state.zzaaj ^  state.zzaev;
			state.zzaev = state.zzzd  |  state.zzaev;
			state.zzafh = state.zzadc &  state.zzafh;
			state.zzaew = state.zzafh ^  state.zzaew;
			state.zzaew = state.zzaew |  state.zzzl;
			state.zzafh = state.zzadc &  state.zzaaj;
			state.zzafh = state.zzaff ^  state.zzafh;
			state.zzafh &= ~state.zzzd;
			state.zzafh = state.zzadx ^  state.zzafh;
			state.zzafh &= ~state.zzzl;
			state.zzafh = state.zzzo  ^  state.zzafh;
			// zzzo is reused. Its earlier value has already gone into zzafh, so the field can now
			// hold zzzl & (zzzd | zzadc).
			state.zzzo  = state.zzzd  |  state.zzadc;
			state.zzzo  = state.zzzl  &  state.zzzo;
			state.zzadx = state.zzadc & ~state.zzacj;
			state.zzadx = state.zzaaj ^  state.zzadx;
			state.zzaey = state.zzzd  |  state.zzadx;
			state.zzacd = state.zzadc & ~state.zzaaj;
			state.zzacd = state.zzzd  |  state.zzacd;
			state.zzacd = state.zzadx ^  state.zzacd;
			state.zzacp = state.zzadc & ~state.zzacp;
			state.zzacp = state.zzaff ^  state.zzacp;
			state.zzadx = state.zzadc &  state.zzaff;
			state.zzadx = state.zzaab ^  state.zzadx;
			state.zzadx = state.zzzd  |  state.zzadx;
			state.zzadx = state.zzabv ^  state.zzadx;
			state.zzacy = state.zzadx ^  state.zzacy;
			state.zzadx = state.zzadc & ~state.zzaab;
			state.zzadx = state.zzacj ^  state.zzadx;
			state.zzaev = state.zzadx ^  state.zzaev;
			state.zzzo  = state.zzaev ^  state.zzzo;
			state.zzaev = state.zzzl  |  state.zzaev;
			state.zzaev = state.zzacd ^  state.zzaev;
			state.zzaai = state.zzadx ^  state.zzaai;
			state.zzaai |= state.zzzl;
			state.zzaai = state.zzacp ^  state.zzaai;
			state.zzacp = state.zzadc & ~state.zzaff;
			state.zzacp = state.zzaaj ^  state.zzacp;
			state.zzacp &= ~state.zzzd;
			state.zzaew = state.zzacp ^  state.zzaew;
			state.zzadl = state.zzadc &  state.zzadl;
			state.zzadl = state.zzaff ^  state.zzadl;
			state.zzaey = state.zzadl ^  state.zzaey;
			state.zzafj = state.zzaey ^  state.zzafj;
			// zzabh is rebuilt from zzacl, which still holds its value from the zzacd step, and is
			// then XORed into zzaak.
			state.zzabh = state.zzacl & ~state.zzabh;
			state.zzabh = state.zzaea ^  state.zzabh;
			// zzaak is XOR-updated and drives the final block with zzzu, zzaac, zzabg and zzze.
			// zzacu = zzzu & ~zzaak makes zzzu & ~zzacu equal to zzzu & zzaak.
			state.zzaak = state.zzabh ^  state.zzaak;
			state.zzafg = state.zzaak |  state.zzafg;
			state.zzafg = state.zzaee ^  state.zzafg;
			state.zzafg &= state.zzaas;
			state.zzabo = state.zzabo & ~state.zzaak;
			state.zzabo = state.zzadf ^  state.zzabo;
			state.zzaby = state.zzaak |  state.zzaby;
			state.zzaby = state.zzacu ^  state.zzaby;
			state.zzacu = state.zzzu  & ~state.zzaak;
			state.zzadf = state.zzzu  & ~state.zzacu;
			state.zzaee = state.zzze  |  state.zzadf;
			state.zzabh = state.zzaac |  state.zzadf;
			state.zzadf = state.zzaac |  state.zzadf;
			state.zzadf = state.zzabg &  state.zzadf;
			state.zzaea = state.zzacu & ~state.zzaac;
			state.zzaea = state.zzacu ^  state.zzaea;
			state.zzaea = state.zzabg &  state.zzaea;
			state.zzafc = state.zzafc & ~state.zzaak;
			state.zzafc = state.zzaex ^  state.zzafc;
			state.zzafg = state.zzafc ^  state.zzafg;
			// zzzh is XOR-updated, and the next step makes zzadt ^ (zzzh | zzadt) equal to zzzh &
			// ~zzadt. For example, zzzh 1100 and zzadt 1010 give 1110 ^ 1010 = 0100. Earlier masks
			// by zzzh saw its previous value.
			state.zzzh  = state.zzafg ^  state.zzzh;
			state.zzafg = state.zzzh  |  state.zzadt;
			state.zzafg = state.zzadt ^  state.zzafg;
			state.zzafc = state.zzafg &  state.zzabj;
			state.zzafg = state.zzafg &  state.zzabj;
			state.zzaex = state.zzabj & ~state.zzzh;
			state.zzaex = state.zzabb & ~state.zzaex;
			state.zzacl = state.zzzh  |  state.zzadt;
			state.zzaey = state.zzacl & ~state.zzabj;
			state.zzacl = state.zzabj |  state.zzacl;
			state.zzadl = state.zzaak ^  state.zzaac;
			state.zzadl = state.zzabg &  state.zzadl;
			state.zzaff = state.zzaak & ~state.zzaac;
			state.zzaff = state.zzzu  ^  state.zzaff;
			state.zzaff = state.zzabg & ~state.zzaff;
			state.zzaff = state.zzzu  ^  state.zzaff;
			state.zzaff = state.zzze  |  state.zzaff;
			state.zzaff = state.zzaea ^  state.zzaff;
			state.zzaff &= ~state.zzzm;
			state.zzaeb = state.zzaak |  state.zzaeb;
			state.zzaeb = state.zzabi ^  state.zzaeb;
			state.zzaeb = state.zzaas & ~state.zzaeb;
			state.zzaeb = state.zzabo ^  state.zzaeb;
			// zzaeg is XOR-updated and used straight away to mask the pending values in zzaew,
			// zzacy, zzadj, zzaai and zzadw before they go into zzaao, zzaau and zzaef.
			state.zzaeg = state.zzaeb ^  state.zzaeg;
			state.zzaew &= ~state.zzaeg;
			state.zzaew = state.zzzo  ^  state.zzaew;
			state.zzaao = state.zzaew ^  state.zzaao;
			state.zzacy &= ~state.zzaeg;
			state.zzacy = state.zzafj ^  state.zzacy;
			state.zzaau = state.zzacy ^  state.zzaau;
			state.zzacy = state.zzzd  & ~state.zzaeg;
			state.zzadj = state.zzaeg |  state.zzadj;
			state.zzadj = state.zzafh ^  state.zzadj;
			state.zzaef = state.zzadj ^  state.zzaef;
			state.zzaai = state.zzaeg |  state.zzaai;
			state.zzaai = state.zzaev ^  state.zzaai;
			state.zzaai = state.zzaai ^  state.zzaas;
			state.zzadw &= ~state.zzaeg;
			state.zzabz = state.zzaak |  state.zzabz;
			state.zzabz = state.zzade ^  state.zzabz;
			state.zzabz = state.zzabz & state.zzaas;
			// zzade is reused as zzaak ^ zzzu and XORed into zzafe. zzaev takes zzafe ^ zzabg
			// before zzafe is widened to zzabg | zzafe.
			state.zzade = state.zzaak ^  state.zzzu;
			state.zzafe = state.zzade ^  state.zzafe;
			state.zzaev = state.zzafe ^  state.zzabg;
			state.zzafe = state.zzabg |  state.zzafe;
			state.zzadj = state.zzaak & ~state.zzzu;
			state.zzafh = state.zzadj ^  state.zzaac;
			state.zzafh = state.zzafh ^  state.zzabg;
			state.zzacq = state.zzadj ^  state.zzacq;
			state.zzadf = state.zzacq ^  state.zzadf;
			state.zzadf &= ~state.zzze;
			state.zzafj = state.zzadj & ~state.zzaac;
			state.zzaew = state.zzadj & ~state.zzaac;
			state.zzaew = state.zzacu ^  state.zzaew;
			state.zzabh = state.zzadj ^  state.zzabh;
			// zzzo is rebound three times in quick succession. Each of the first two results is
			// read once before the next write, so these pairs must keep their order.
			state.zzzo  = state.zzabg & ~state.zzabh;
			state.zzzo = state.zzaew ^ state.zzzo;
			state.zzadf = state.zzzo ^  state.zzadf;
			state.zzabh = state.zzabg &  state.zzabh;
			state.zzzo = state.zzaak & ~state.zzaac;
			state.zzzo = state.zzacu ^  state.zzzo;
			state.zzadl = state.zzzo ^  state.zzadl;
			state.zzadl &= ~state.zzze;
			state.zzzo = state.zzaak & ~state.zzaac;
			state.zzzo = state.zzabg & ~state.zzzo;
			state.zzaew = state.zzaac |  state.zzaak;
			state.zzaew = state.zzacu ^  state.zzaew;
			// Last write of the method. zzaew here is zzacu ^ (zzaac | zzaak), and zzaeb keeps
			// zzaew | zzabg for the next call to start from.
			state.zzaeb = state.zzaew |  state.zzabg;
  }
}
