// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Component: a text, here a translation key with its formatting.
package net.minecraft.network.chat;

public interface Component
{
	static MutableComponent m_237115_(String key)
	{
		return new MutableComponent(key);
	}

	// Stand-in: no translations are loaded, so the text is its key.
	String getString();
}
