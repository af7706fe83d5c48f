/*
 * A sprite tied to a Rocket: each time a_ runs, rocket.updatePoints is called first, and then the
 * inherited a_ runs.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class RocketSprite extends org.anddev.andengine.b.d.c
{

    final Rocket rocket;

    RocketSprite(Rocket _rocket, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b pTextureRegion)
    {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        rocket = _rocket;
    }

    @Override
    protected void a_()
    {
        rocket.updatePoints();
        super.a_();
    }
}
