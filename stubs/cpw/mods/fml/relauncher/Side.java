// Stand-in for Forge / FML 1.7.10, the host.
package cpw.mods.fml.relauncher;

public enum Side { CLIENT, SERVER }
