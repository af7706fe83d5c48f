package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Items with extra BodyAttachment points; Seesaw returns its two arms.
 */
public interface Multipart {
	public BodyAttachment[] getParts();
}
