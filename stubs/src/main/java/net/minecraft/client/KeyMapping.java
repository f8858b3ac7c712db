// Stand-in for Minecraft 1.20.1 (host, not the mod): a key binding: its key code, whether it is down, and its pending clicks.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
		this.category = category;
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** Host: the GLFW key code this mapping is bound to. */
	public int keyCode() {
		return key;
	}

	/** Host: a physical press of the key. */
	public void click() {
		clickCount++;
		m_7249_(true);
	}

	/** Host: the key is let go of. */
	public void release() {
		clickCount = 0;
		m_7249_(false);
	}

	@Override
	public String toString() {
		return name + " (" + category + ")";
	}
}
