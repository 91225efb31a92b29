/* Stand-in for the native layout library ratex: no TeX, a row of glyphs half an em wide. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { float r, g, b, a; } RatexColor;
typedef struct { int display_mode; RatexColor *color; } RatexOptions;
typedef struct { char *data; int error_code; } RatexResult;

static const char *last_error;

RatexResult ratex_parse_and_layout(const char *latex, RatexOptions *options) {
    size_t n = strlen(latex), i;
    double em = options->display_mode ? 1.2 : 1;
    RatexColor c = *options->color;
    if (!n) {
        last_error = "empty formula";
        return (RatexResult){NULL, 1};
    }
    char *out = malloc(n * 160 + 96);
    char *p = out + sprintf(out, "{\"width\":%g,\"height\":%g,\"depth\":%g,\"items\":[", n * em / 2, em * .75, em / 4);
    for (i = 0; i < n; i++)
        p += sprintf(p, "{\"x\":%g,\"y\":0,\"char\":\"%s%c\",\"color\":{\"r\":%g,\"g\":%g,\"b\":%g,\"a\":%g}},",
                     i * em / 2, strchr("\"\\", latex[i]) ? "\\" : "", latex[i], c.r, c.g, c.b, c.a);
    strcpy(p - 1, "]}");
    return (RatexResult){out, 0};
}

const char *ratex_get_last_error(void) { return last_error; }

void ratex_free_display_list(char *data) { free(data); }
