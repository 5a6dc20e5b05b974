package yuku.ambilwarna;

/** Stand-in for the obfuscated AmbilWarna listener yuku.ambilwarna.i: a(color) gets the colour chosen with OK. */
public interface i {
	void a(int color);
}
